package io.papermc.codebook.config;

/**
 * The input of one run, which {@link CodeBookContext} holds as its required input.
 */
public final class CodeBookInput {
}
