package io.papermc.codebook.report;

/**
 * The reports of one run, which {@link io.papermc.codebook.config.CodeBookContext} holds as its optional reports.
 */
public final class Reports {
}
