/*
 * Immutable record bundling the remapper, input, output jar and overwrite flag with the optional
 * temp directory, mapping, unpick, constants, reports and Hypo settings.
 */
package io.papermc.codebook.config;

import dev.denwav.hypo.core.HypoConfig;

import io.papermc.codebook.report.Reports;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public record CodeBookContext(
    @Nullable Path tempDir,
    @NotNull CodeBookRemapper remapperJar,
    @Nullable CodeBookResource mappings,
    @Nullable CodeBookResource paramMappings,
    @Nullable CodeBookResource unpickDefinitions,
    @Nullable CodeBookResource constantsJar,
    @NotNull Path outputJar,
    boolean overwrite,
    @NotNull CodeBookInput input,
    @Nullable Reports reports,
    @Nullable HypoConfig hypoConfig
) {

    /**
     * The returned builder's build() throws NullPointerException when remapperJar, outputJar or
     * input is null, but calling the record constructor directly checks none of them.
     */
    public static CodeBookContextBuilder builder() {
        return CodeBookContextBuilder.builder();
    }

}
