// Stand-in for the analysis library's config class, which no registry here serves. The context
// only holds, compares and prints it, so it has no members.
package dev.denwav.hypo.core;

/**
 * The analysis config of one run, which the context holds as its optional hypoConfig.
 */
public final class HypoConfig {
}
