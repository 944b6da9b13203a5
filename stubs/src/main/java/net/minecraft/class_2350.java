// Stand-in for Minecraft's direction: the four horizontal ones.
package net.minecraft;

public enum class_2350 {
    field_11043, // north, -z
    field_11035, // south, +z
    field_11034, // east, +x
    field_11039 // west, -x
}
