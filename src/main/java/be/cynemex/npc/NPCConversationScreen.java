/*
 * Shows a conversation's text in a 340 by 64 bubble, three wrapped lines per page. Pages are
 * rebuilt on every init. Each render advances the conversation's display counter and closes the
 * screen once it expires. A click, space or enter moves to the next page, and the screen closes
 * after the last. Closing clears NPCHandler.displayed so a later conversation with the same id can
 * open again.
 */
package be.cynemex.npc;

import be.cynemex.BetterRPP;
import be.cynemex.utils.TextUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import org.lwjgl.glfw.GLFW;

public class NPCConversationScreen
        extends class_437 {

    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655("better-rpp", "textures/npc/bubble.png");
    NPCConversation npcConversation;
    /**
     * Pages of at most three wrapped lines each; linesIndex selects the page currently drawn.
     */
    ArrayList<List<class_2561>> text = new ArrayList<>();
    int linesIndex = 0;

    NPCConversationScreen(NPCConversation npcConversation) {
        super(class_2561.method_30163("Conversation"));
        this.npcConversation = npcConversation;
    }

    private int x;
    private int y;
    private final int backgroundWidth = 340;
    private final int backgroundHeight = 64;

    @Override
    protected void method_25426() {
        // init runs again on resize, so the pages are rebuilt from scratch
        this.text.clear();
        {
            // Wrapped lines are grouped into pages of three. For 7 lines the pages are 3, 3 and 1;
            // for 6 lines the second branch never fires, so no empty page is added.
            ArrayList<class_2561> triple = new ArrayList<>();
            int count = 0;
            // Wrap width is the bubble width minus 20, which leaves a 10-pixel margin on each side
            // to match the x + 10 draw offset.
            final List<class_5481> lines = this.field_22793.method_1728(npcConversation.text, backgroundWidth - 20);
            for (class_5481 wrapLine : lines) {
                count++;

                triple.add(TextUtils.fromOrderedText(wrapLine));

                if (triple.size() == 3) {
                    this.text.add(triple);
                    triple = new ArrayList<>();
                } else if (count == lines.size()) {
                    this.text.add(triple);
                }
            }
        }

        // Centres the bubble horizontally; with a width of 854 this gives (854 - 340) / 2 = 257.
        this.x = (this.field_22789 - this.backgroundWidth) / 2;
        // The integer division runs before the multiply, so with a height of 480 this gives 416 /
        // 6 = 69, then 69 * 5 = 345, placing the bubble low on the screen.
        this.y = (this.field_22790 - this.backgroundHeight) / 6 * 5;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_57735(context);
        context.method_25290(class_1921::method_62277, BACKGROUND_TEXTURE, this.x, this.y, 0f, 0f, this.backgroundWidth, this.backgroundHeight, this.backgroundWidth, this.backgroundHeight);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The frame delta is added to the shared counter before drawing, so an expired
        // conversation closes without drawing another frame.
        if (!npcConversation.timeDisplayed(delta)) {
            this.method_25419();
            return;
        }
        super.method_25394(context, mouseX, mouseY, delta);

        int count = 0;
        for (class_2561 text : this.text.get(linesIndex)) {
            // Row n sits at y + 8 + (n + 1) * 3 + n * field_2000, so row 0 is at y + 11 and row 1
            // at y + 14 + field_2000. Each line uses its own style colour when it has one,
            // otherwise 0xffffff.
            context.method_51439(this.field_22793, text, x + 10, y + 8 + (count + 1) * 3 + count*field_22793.field_2000, text.method_10866() != null && text.method_10866().method_10973() != null ? text.method_10866().method_10973().method_27716() : 0xffffff, false);
            count++;
        }

        // When later pages remain, a centred "..." is drawn one row below the last drawn line,
        // since count has already passed that line.
        if (this.text.size()-1 > linesIndex) {
            context.method_51439(this.field_22793, class_2561.method_43470("...").method_27696(class_2583.field_24360.method_10982(true)),  this.field_22789 / 2 - this.field_22793.method_1727("...") / 2, y + 8 + (count + 1) * 3 + count*field_22793.field_2000, new Color(100, 0, 0).getRGB(), false);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button advances one page. Stepping past the last page closes the screen, and
        // true is always returned.
        linesIndex++;
        if (linesIndex > this.text.size()-1)
            this.method_25419();
        return true;
    }

    @Override
    public void method_25419() {
        super.method_25419();
        // NPCHandler skips a packet whose conversation equals displayed, so clearing it here is
        // what lets the same id be shown again.
        BetterRPP.instance.npcHandler.displayed = null;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes only when method_25422 allows it, and that close still goes through the
        // override above.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && this.method_25422()) {
            this.method_25419();
            return true;
        }
        // Space and enter behave exactly like a mouse click. Other keys return false.
        if (keyCode == GLFW.GLFW_KEY_SPACE || keyCode == GLFW.GLFW_KEY_ENTER) {
            linesIndex++;
            if (linesIndex > this.text.size()-1)
                this.method_25419();
            return true;
        }

        return false;
    }
}
