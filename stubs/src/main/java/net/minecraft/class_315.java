// Stand-in for Minecraft's options: the sneak key, on left shift.
package net.minecraft;

public class class_315 {
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, 340,
            "key.categories.movement");

    {
        class_304.REGISTERED.add(field_1832);
    }
}
