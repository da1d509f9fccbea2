/* Stand-in for Minecraft's ConfirmLinkScreen (class_407): asks whether to open a link; the stand-in game has no browser. */
package net.minecraft;

import java.net.URI;

public class class_407 extends class_437 {
    public class_407(String link) {
        super(class_2561.method_43470("Voulez-vous ouvrir ce lien ? " + link));
    }

    public static void method_61034(class_437 parent, URI uri, boolean linkTrusted) {
        class_310.method_1551().method_1507(new class_407(uri.toString()));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 70, -1);
    }
}
