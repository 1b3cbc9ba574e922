/*
 * Tests the builder for the context record: its fluent setters, its static factory, the copy entry
 * points builder(from) and from, the With view, and the stream of components. The helpers full and
 * minimal start from CodeBookContext.builder(), and most assertions compare records or builders by
 * equality across all eleven components. A missing required value is checked by the exact
 * NullPointerException message, and that check also shows the order in which the values are
 * tested.
 */
package io.papermc.codebook.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dev.denwav.hypo.core.HypoConfig;

import io.papermc.codebook.report.Reports;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class CodeBookContextBuilderTest {

    private final Path tempDir = Path.of("tmp");
    private final CodeBookRemapper remapper = new CodeBookRemapper();
    /**
     * CodeBookResource declares no equals, so these four fields compare by identity; only because
     * they are separate instances does a swap such as paramMappings(mappings) break equality.
     */
    private final CodeBookResource mappings = new CodeBookResource();
    private final CodeBookResource paramMappings = new CodeBookResource();
    private final CodeBookResource unpick = new CodeBookResource();
    private final CodeBookResource constants = new CodeBookResource();
    private final Path outputJar = Path.of("out.jar");
    private final CodeBookInput input = new CodeBookInput();
    private final Reports reports = new Reports();
    private final HypoConfig hypoConfig = new HypoConfig();

    /**
     * Sets every component, with overwrite true, so no built value is null or a default and a
     * change to any one component shows up in equality.
     */
    private CodeBookContextBuilder full() {
        return CodeBookContext.builder().tempDir(tempDir).remapperJar(remapper).mappings(mappings)
            .paramMappings(paramMappings).unpickDefinitions(unpick).constantsJar(constants)
            .outputJar(outputJar).overwrite(true).input(input).reports(reports).hypoConfig(hypoConfig);
    }

    /**
     * Sets only the three values that build refuses as null; the rest stay null and overwrite
     * stays false.
     */
    private CodeBookContextBuilder minimal() {
        return CodeBookContext.builder().remapperJar(remapper).outputJar(outputJar).input(input);
    }

    /**
     * Requires the call to throw NullPointerException whose message is the name followed by " is
     * required", for example "input is required".
     */
    private static void assertRequired(String name, Executable call) {
        assertEquals(name + " is required", assertThrows(NullPointerException.class, call).getMessage());
    }

    @Test
    void buildPutsEachValueInItsOwnComponentAndIgnoresLaterChanges() {
        CodeBookContextBuilder builder = full();
        CodeBookContext context = builder.build();
        // Changes made to the builder after build must not reach the record built earlier.
        builder.mappings(null).overwrite(false).outputJar(Path.of("other.jar"));

        assertEquals(new CodeBookContext(tempDir, remapper, mappings, paramMappings, unpick, constants, outputJar, true, input, reports, hypoConfig), context);
        // A builder that never sets overwrite builds false, the boolean default.
        assertFalse(minimal().build().overwrite());
    }

    @Test
    void staticFactoryBuildsTheSameRecord() {
        assertEquals(full().build(), CodeBookContextBuilder.CodeBookContext(tempDir, remapper, mappings, paramMappings, unpick, constants, outputJar, true, input, reports, hypoConfig));
    }

    @Test
    void missingRequiredValueIsNamedFirstInOrder() {
        // With everything null, remapperJar is reported first; the next two lines then show
        // outputJar and input, so the checks run in record order.
        assertRequired("remapperJar", () -> CodeBookContext.builder().build());
        assertRequired("outputJar", () -> CodeBookContext.builder().remapperJar(remapper).build());
        assertRequired("input", () -> minimal().input(null).build());
        // The static factory checks the same three values in the same order, and a null tempDir
        // before them is accepted.
        assertRequired("remapperJar", () -> CodeBookContextBuilder.CodeBookContext(null, null, null, null, null, null, null, false, null, null, null));
        assertRequired("outputJar", () -> CodeBookContextBuilder.CodeBookContext(null, remapper, null, null, null, null, null, false, null, null, null));
        assertRequired("input", () -> CodeBookContextBuilder.CodeBookContext(null, remapper, null, null, null, null, outputJar, false, null, null, null));
    }

    @Test
    void builderFromCopiesAllValuesAndLeavesTheSourceAlone() {
        CodeBookContext from = full().build();
        CodeBookContextBuilder builder = CodeBookContextBuilder.builder(from);

        // A builder equal to full() shows that every component, overwrite included, was copied;
        // changing it afterwards leaves from unchanged.
        assertEquals(full(), builder);
        builder.input(new CodeBookInput());
        assertEquals(full().build(), from);
    }

    @Test
    void withChangesOnlyTheGivenValue() {
        CodeBookContextBuilder.With with = CodeBookContextBuilder.from(full().build());
        CodeBookResource other = new CodeBookResource();

        // Called with no argument, with yields a builder equal to full(), while every other with
        // method returns a built record.
        assertEquals(full(), with.with());
        // Only the final state of the consumer's builder is built, so setting input to null and
        // then back is allowed.
        assertEquals(full().overwrite(false).build(), with.with(builder -> builder.input(null).overwrite(false).input(input)));
        // Optional components can be set to null through their with method.
        assertEquals(full().tempDir(null).build(), with.withTempDir(null));
        CodeBookRemapper otherRemapper = new CodeBookRemapper();
        assertEquals(full().remapperJar(otherRemapper).build(), with.withRemapperJar(otherRemapper));
        assertEquals(full().mappings(other).build(), with.withMappings(other));
        assertEquals(full().paramMappings(other).build(), with.withParamMappings(other));
        assertEquals(full().unpickDefinitions(other).build(), with.withUnpickDefinitions(other));
        assertEquals(full().constantsJar(other).build(), with.withConstantsJar(other));
        assertEquals(full().outputJar(Path.of("b.jar")).build(), with.withOutputJar(Path.of("b.jar")));
        assertEquals(full().overwrite(false).build(), with.withOverwrite(false));
        CodeBookInput otherInput = new CodeBookInput();
        assertEquals(full().input(otherInput).build(), with.withInput(otherInput));
        assertEquals(full().reports(null).build(), with.withReports(null));
        assertEquals(full().hypoConfig(null).build(), with.withHypoConfig(null));
    }

    @Test
    void withRefusesMissingRequiredValues() {
        CodeBookContextBuilder.With with = CodeBookContextBuilder.from(full().build());

        // Required components cannot be set to null through with methods, either directly or by a
        // consumer; the rebuild fails with the same message as build.
        assertRequired("remapperJar", () -> with.withRemapperJar(null));
        assertRequired("outputJar", () -> with.withOutputJar(null));
        assertRequired("input", () -> with.withInput(null));
        assertRequired("outputJar", () -> with.with(builder -> builder.outputJar(null)));
    }

    @Test
    void streamListsEveryComponentInRecordOrder() {
        List<Map.Entry<String, Object>> entries = CodeBookContextBuilder.stream(minimal().build()).toList();

        assertEquals(List.of("tempDir", "remapperJar", "mappings", "paramMappings", "unpickDefinitions", "constantsJar", "outputJar", "overwrite", "input", "reports", "hypoConfig"),
            entries.stream().map(Map.Entry::getKey).toList());
        // Arrays.asList is needed because the expected values include nulls; overwrite comes out
        // boxed as Boolean.FALSE.
        assertEquals(Arrays.asList(null, remapper, null, null, null, null, outputJar, Boolean.FALSE, input, null, null),
            entries.stream().map(Map.Entry::getValue).toList());
    }

    @Test
    void builderEqualsHashCodeAndToString() {
        assertEquals(full(), full());
        assertEquals(full().hashCode(), full().hashCode());
        assertNotEquals(full(), full().paramMappings(mappings));
        assertNotEquals(full(), full().overwrite(false));
        // A builder never equals a record, even when it holds the same values.
        assertNotEquals(full(), full().build());
        // Unset components print as null, and Paths print as their string form.
        assertEquals("CodeBookContextBuilder[tempDir=tmp, remapperJar=null, mappings=null, paramMappings=null, unpickDefinitions=null, constantsJar=null, outputJar=out.jar, overwrite=true, input=null, reports=null, hypoConfig=null]",
            CodeBookContext.builder().tempDir(tempDir).outputJar(outputJar).overwrite(true).toString());
    }

}
