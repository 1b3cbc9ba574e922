package io.papermc.codebook.config;

/**
 * An optional resource of one run, which {@link CodeBookContext} holds as its mappings, paramMappings,
 * unpickDefinitions or constantsJar.
 */
public final class CodeBookResource {
}
