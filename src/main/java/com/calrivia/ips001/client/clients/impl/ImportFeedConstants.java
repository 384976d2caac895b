/*
 * Names the import modes that ImportClient_2_1_0.importXML matches case-insensitively to pick the
 * clean, clear or configreplace query flag.
 */
package com.calrivia.ips001.client.clients.impl;

/**
 * Constants for import feed mode
 */
public interface ImportFeedConstants {

    static final String DELETE_EVERYTHING_FIRST="DELETE_EVERYTHING_FIRST";

    static final String CLEAR_TRANSACTIONS="CLEAR_TRANSACTIONS";

    /**
     * Adds no flag to the URL, and a null mode is treated the same way.
     */
    static final String ADDITIVE="ADDITIVE";

    /**
     * getImportMode never returns this value, so only callers passing the mode string directly
     * reach it.
     */
    static final String CONFIG_REPLACE="CONFIG_REPLACE";
}
