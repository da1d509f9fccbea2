/*
 * Checks that TextUtils.fromOrderedText rebuilds a text whose siblings are runs of equal style,
 * one sibling per run.
 */
package be.cynemex.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class TextUtilsTest {

    @Test
    void groupsEachStyleRunIntoOneSibling() {
        // The parent is red and its siblings inherit that colour, as the check on ef shows, so the
        // runs are abcd (red), ef (red, bold) and gh (red): three siblings, not four.
        class_5250 text = class_2561.method_43470("ab").method_54663(0xFF0000)
                .method_10852(class_2561.method_43470("cd"))
                .method_10852(class_2561.method_43470("ef").method_27694(style -> style.method_10982(true)))
                .method_10852(class_2561.method_43470("gh"));
        class_2561 grouped = TextUtils.fromOrderedText(text.method_30937());
        assertEquals(3, grouped.method_10855().size());
        assertEquals("abcd", grouped.method_10855().get(0).getString());
        assertEquals("ef", grouped.method_10855().get(1).getString());
        class_2583 style = grouped.method_10855().get(1).method_10866();
        assertEquals(0xFF0000, style.method_10973().method_27716());
        assertEquals(true, style.bold());
        assertEquals("gh", grouped.method_10855().get(2).getString());
    }
}
