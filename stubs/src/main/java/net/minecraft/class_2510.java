// Stand-in for Minecraft's stairs block, not a solid full cube.
package net.minecraft;

public class class_2510 extends class_2248 {
    public class_2510(boolean solid) {
        super(solid);
    }
}
