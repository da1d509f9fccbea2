package be.cynemex.guild;

import java.util.ArrayList;
import java.util.List;

public class PerkElementPositioner {

    /**
     * Places a root's whole tree: x is the depth below the root, each subtree keeps its own rows
     * without overlapping its siblings', and a parent sits level with the middle of its first and
     * last child. Elements without a display are passed over, their children hanging from the
     * nearest displayed ancestor, as PerkElementWidget.getParent does.
     */
    public static void arrangeForTree(PerkElement root) {
        arrange(root, 0, 0);
    }

    // Returns the first row free below the element's subtree
    private static int arrange(PerkElement element, int depth, int row) {
        List<PerkElement> children = displayedChildren(element);
        int nextRow = row;
        for (PerkElement child : children) {
            nextRow = arrange(child, depth + 1, nextRow);
        }
        if (children.isEmpty()) {
            element.getDisplay().setPos(depth, row);
            return row + 1;
        }
        float firstY = children.get(0).getDisplay().getY();
        float lastY = children.get(children.size() - 1).getDisplay().getY();
        element.getDisplay().setPos(depth, (firstY + lastY) / 2);
        return nextRow;
    }

    private static List<PerkElement> displayedChildren(PerkElement element) {
        List<PerkElement> children = new ArrayList<>();
        for (PerkElement child : element.getChildren()) {
            if (child.getDisplay() != null) {
                children.add(child);
            } else {
                children.addAll(displayedChildren(child));
            }
        }
        return children;
    }
}
