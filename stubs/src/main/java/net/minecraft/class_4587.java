/* Stand-in for Minecraft's MatrixStack (class_4587): a stack of translations. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() {
        this.stack.push(new float[3]);
    }

    public void method_22903() {
        this.stack.push(this.stack.peek().clone());
    }

    public void method_22909() {
        this.stack.pop();
    }

    /**
     * Only translations are kept, where the game's stack holds full transformation matrices.
     */
    public void method_46416(float x, float y, float z) {
        float[] top = this.stack.peek();
        top[0] += x;
        top[1] += y;
        top[2] += z;
    }

    /** Stand-in: the current translation. */
    float[] translation() {
        return this.stack.peek();
    }
}
