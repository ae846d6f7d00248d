/*
 * Fabric client entry point that loads the highlight config when the client starts and logs how
 * many highlight rules are in memory.
 */
package com.alsaza.highlights;

import com.alsaza.highlights.config.HighlightsConfig;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HighlightsClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("Highlights");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Highlights Mod Initializing...");
        HighlightsConfig.load();
        // get() returns the instance that load() just set, so this count includes the example rule
        // added for an empty or unreadable file.
        LOGGER.info("Loaded {} highlights.", HighlightsConfig.get().highlights.size());
    }
}
