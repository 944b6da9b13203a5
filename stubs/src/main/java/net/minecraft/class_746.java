// Stand-in for Minecraft's local player: state the game's part sets.
package net.minecraft;

public class class_746 {
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround, spectator, fallFlying, swimming, touchingWater, sneaking;
    public class_2561 actionBar;

    /**
     * Non-overlay messages are only printed here; Minecraft puts them in chat and overlay ones on
     * the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar = message;
        }
        System.out.println(message.getString());
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public boolean method_5681() {
        return swimming;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_24828() {
        return onGround;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_18798() {
        return velocity;
    }
}
