// Stand-in for Minecraft's key binding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();
    private final int keyCode;
    private boolean down;
    private int presses;

    /**
     * Drops the name, input type and category, which Minecraft's key binding keeps.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public static void setKey(int keyCode, boolean down) {
        for (class_304 key : REGISTERED) {
            if (key.keyCode == keyCode) {
                if (down && !key.down) {
                    key.presses++;
                }
                key.down = down;
            }
        }
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public boolean method_1434() {
        return down;
    }
}
