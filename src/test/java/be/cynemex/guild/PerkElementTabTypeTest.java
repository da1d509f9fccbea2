package be.cynemex.guild;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PerkElementTabTypeTest {

    @Test
    void clickIsOnTheDrawnTabOnly() {
        // Window at 87,50: the second tab above spans 119..147 x 22..54, the first on the left 59..91 x 50..78
        assertTrue(PerkElementTabType.ABOVE.isClickOnTab(87, 50, 1, 130, 40));
        assertFalse(PerkElementTabType.ABOVE.isClickOnTab(87, 50, 1, 117, 40));
        assertFalse(PerkElementTabType.ABOVE.isClickOnTab(87, 50, 1, 130, 60));
        assertTrue(PerkElementTabType.LEFT.isClickOnTab(87, 50, 0, 70, 60));
        assertFalse(PerkElementTabType.LEFT.isClickOnTab(87, 50, 0, 70, 80));
    }
}
