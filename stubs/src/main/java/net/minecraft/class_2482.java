// Stand-in for Minecraft's slab block: solid when double.
package net.minecraft;

public class class_2482 extends class_2248 {
    public class_2482(boolean solid) {
        super(solid);
    }
}
