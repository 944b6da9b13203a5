// Stand-in for a Minecraft block: solid full cube or not.
package net.minecraft;

public class class_2248 {
    public static final class_2248 AIR = new class_2248(false);
    public static final class_2248 STONE = new class_2248(true);
    final boolean solid;

    public class_2248(boolean solid) {
        this.solid = solid;
    }
}
