/*
 * Client entry point whose only work is logging through JaltaLor.LOGGER.
 */
package com.jaltalor;

import net.fabricmc.api.ClientModInitializer;

public class JaltaLorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        JaltaLor.LOGGER.info("Conflict Mod Client initialized!");
    }
}
