package io.papermc.codebook.config;

/**
 * The remapper jar of one run, which {@link CodeBookContext} holds as its required remapperJar.
 */
public final class CodeBookRemapper {
}
