// Stand-in for Minecraft's input kinds.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668 // keyboard key
    }
}
