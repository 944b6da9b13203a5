package com.example.edgecrouch;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EdgeCrouchMod implements ClientModInitializer {

    public static final String MOD_ID = "edgecrouch";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static boolean modEnabled = true;
    private static class_304 toggleKey;
    /**
     * True only while this mod has made the method_5660(true) call. It is what lets the code undo
     * only its own change.
     */
    private static boolean wasAtEdge = false;
    private static boolean wasManuallyCreeping = false;

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Edge Crouch Mod v1.0.1");

        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.edgecrouch.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_ALT,
                "category.edgecrouch"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Exceptions are logged and swallowed, so one failing tick does not stop later ticks.
            try {
                if (client.field_1724 == null || client.field_1687 == null) {
                    return;
                }

                // The toggle runs first, so turning the mod off takes effect in this same tick's
                // edge handling.
                handleToggleKey(client);
                handleEdgeDetection(client);

            } catch (Exception e) {
                LOGGER.error("Error in Edge Crouch tick handler", e);
            }
        });

        LOGGER.info("Edge Crouch Mod initialized successfully!");
    }

    private void handleToggleKey(class_310 client) {
        // Loops until method_1436 returns false, so every queued press in a tick is handled. Two
        // presses in one tick leave the state unchanged.
        while (toggleKey.method_1436()) {
            modEnabled = !modEnabled;

            if (client.field_1724 != null) {
                String status = modEnabled ? "enabled" : "disabled";
                client.field_1724.method_7353(class_2561.method_43470("§6[Edge Crouch] §f" + status), true);
            }

            // Si se deshabilita, dejar de hacer crouch si estábamos forzando
            if (!modEnabled && wasAtEdge && client.field_1724 != null && !wasManuallyCreeping) {
                client.field_1724.method_5660(false);
                wasAtEdge = false;
            }
        }
    }

    private void handleEdgeDetection(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null || client.field_1687 == null) {
            wasAtEdge = false;
            return;
        }

        // Si el mod está deshabilitado, solo gestionar la desactivación del crouch
        if (!modEnabled) {
            if (wasAtEdge && !wasManuallyCreeping) {
                player.method_5660(false);
                wasAtEdge = false;
            }
            return;
        }

        // No procesar si es espectador, está planeando, nadando o en agua (evitar quedarse agachado)
        if (player.method_7325() || player.method_6128() || player.method_5681() || player.method_5799()) {
            if (wasAtEdge && !wasManuallyCreeping) {
                player.method_5660(false);
                wasAtEdge = false;
            }
            return;
        }

        // Detectar si el jugador presiona el botón de agacharse manualmente
        wasManuallyCreeping = client.field_1690.field_1832.method_1434();

        // Si está en modo creep, dejar que el juego maneje todo
        if (wasManuallyCreeping) {
            wasAtEdge = false; // Reset para cuando deje de presionar
            return;
        }

        // Ignorar si no está en el suelo (evitar activar crouch al empezar a caer)
        if (!player.method_24828()) {
            // Manual input already returned above, so this release always undoes the mod's own
            // call.
            if (wasAtEdge) {
                player.method_5660(false);
                wasAtEdge = false;
            }
            return;
        }

        boolean isAtEdge = isPlayerAtEdge(player, client.field_1687);

        // Fires only on a change of edge state, so method_5660 is called once per transition and
        // not every tick.
        if (isAtEdge && !wasAtEdge) {
            player.method_5660(true);
            wasAtEdge = true;
        } else if (!isAtEdge && wasAtEdge) {
            player.method_5660(false);
            wasAtEdge = false;
        }
    }

    private boolean isPlayerAtEdge(class_746 player, class_1937 world) {
        if (player == null || world == null) return false;

        class_243 playerPos = player.method_19538();
        class_243 velocity = player.method_18798();
        double horizontalSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352
                + velocity.field_1350 * velocity.field_1350);

        // Distancia más precisa - debe ser menor que 0.5 (medio bloque)
        double checkDistance = 0.3; // 30% de un bloque desde el centro

        // Si se está moviendo, verificar principalmente en la dirección de movimiento
        if (horizontalSpeed > 0.01) {
            class_2350[] directionsToCheck = getMovementDirections(velocity);

            for (class_2350 dir : directionsToCheck) {
                if (isEdgeInDirection(player, world, playerPos, dir, checkDistance)) {
                    return true;
                }
            }
        } else {
            // Si no se está moviendo, verificar todas las direcciones cardinales
            class_2350[] allDirections = {class_2350.field_11043, class_2350.field_11035,
                    class_2350.field_11034, class_2350.field_11039};

            for (class_2350 dir : allDirections) {
                if (isEdgeInDirection(player, world, playerPos, dir, checkDistance)) {
                    return true;
                }
            }
        }

        return false;
    }

    private class_2350[] getMovementDirections(class_243 velocity) {
        double absX = Math.abs(velocity.field_1352);
        double absZ = Math.abs(velocity.field_1350);

        // Si se mueve principalmente en una dirección
        if (absX > absZ * 1.5) {
            return new class_2350[]{velocity.field_1352 > 0 ? class_2350.field_11034 : class_2350.field_11039};
        } else if (absZ > absX * 1.5) {
            return new class_2350[]{velocity.field_1350 > 0 ? class_2350.field_11035 : class_2350.field_11043};
        } else {
            // Movimiento diagonal - verificar ambas direcciones
            class_2350 xDir = velocity.field_1352 > 0 ? class_2350.field_11034 : class_2350.field_11039;
            class_2350 zDir = velocity.field_1350 > 0 ? class_2350.field_11035 : class_2350.field_11043;
            return new class_2350[]{xDir, zDir};
        }
    }

    private boolean isEdgeInDirection(class_746 player, class_1937 world,
                                      class_243 playerPos, class_2350 direction, double distance) {

        // Calcular posición a verificar
        class_243 offsetPos = switch (direction) {
            case field_11043 -> playerPos.method_1031(0, 0, -distance);
            case field_11035 -> playerPos.method_1031(0, 0, distance);
            case field_11034 -> playerPos.method_1031(distance, 0, 0);
            case field_11039 -> playerPos.method_1031(-distance, 0, 0);
            default -> playerPos;
        };

        // Verificar en la altura de los pies del jugador
        class_2338 checkBlockPos = class_2338.method_49637(offsetPos.field_1352, playerPos.field_1351,
                offsetPos.field_1350);
        class_2338 belowPos = checkBlockPos.method_10074();

        class_2680 belowState = world.method_8320(belowPos);

        // Sin bloque sólido debajo
        if (belowState.method_26215() || !belowState.method_26212(world, belowPos)) {
            return true; // Borde detectado
        }

        class_2680 currentState = world.method_8320(checkBlockPos);

        // Solo detectar losas y escaleras sobre aire, losas o escaleras
        if ((currentState.method_26204() instanceof class_2482 ||
                currentState.method_26204() instanceof class_2510) &&
                (belowState.method_26215() || belowState.method_26204() instanceof class_2482 ||
                        belowState.method_26204() instanceof class_2510)) {
            return true;
        }

        return false;
    }

    public static boolean isEnabled() {
        return modEnabled;
    }
}
