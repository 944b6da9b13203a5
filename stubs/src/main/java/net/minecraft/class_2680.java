// Stand-in for a Minecraft block state.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_26215() {
        return block == class_2248.AIR;
    }

    /**
     * World and pos are ignored, unlike in Minecraft.
     */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        return block.solid;
    }

    public class_2248 method_26204() {
        return block;
    }
}
