// Stand-in for Minecraft's text: literal text only.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_2561 method_43470(String text) {
        return () -> text;
    }
}
