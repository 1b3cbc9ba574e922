package io.papermc.codebook.config;

import dev.denwav.hypo.core.HypoConfig;

import io.papermc.codebook.report.Reports;

import java.nio.file.Path;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// @formatter:off

public class CodeBookContextBuilder {
                /**
                 * Mutable state for one record under construction. Every field starts null except
                 * overwrite, which starts false, so build() fails until the three required values
                 * are set.
                 */
                private Path tempDir;
        private CodeBookRemapper remapperJar;
        private CodeBookResource mappings;
        private CodeBookResource paramMappings;
        private CodeBookResource unpickDefinitions;
        private CodeBookResource constantsJar;
        private Path outputJar;
        private boolean overwrite;
        private CodeBookInput input;
        private Reports reports;
        private HypoConfig hypoConfig;

                
        /**
         * Private, so instances come only from builder(), builder(from) or With.with(), each of
         * which fixes the starting state.
         */
        private CodeBookContextBuilder() {
        }
        
        /**
         * Copies the eleven values one to one in record component order. Callers must keep that
         * order because several parameters share a type, and a swap would still compile.
         */
        private CodeBookContextBuilder(Path tempDir, CodeBookRemapper remapperJar, CodeBookResource mappings, CodeBookResource paramMappings, CodeBookResource unpickDefinitions, CodeBookResource constantsJar, Path outputJar, boolean overwrite, CodeBookInput input, Reports reports, HypoConfig hypoConfig) {
                        this.tempDir = tempDir;
                        this.remapperJar = remapperJar;
                        this.mappings = mappings;
                        this.paramMappings = paramMappings;
                        this.unpickDefinitions = unpickDefinitions;
                        this.constantsJar = constantsJar;
                        this.outputJar = outputJar;
                        this.overwrite = overwrite;
                        this.input = input;
                        this.reports = reports;
                        this.hypoConfig = hypoConfig;
                    }
                    
        /**
         * Create a {@link CodeBookContext} record from the given values, checking that
         * the required values are present
         */
        public static CodeBookContext CodeBookContext(@Nullable Path tempDir, @NotNull CodeBookRemapper remapperJar, @Nullable CodeBookResource mappings, @Nullable CodeBookResource paramMappings, @Nullable CodeBookResource unpickDefinitions, @Nullable CodeBookResource constantsJar, @NotNull Path outputJar, boolean overwrite, @NotNull CodeBookInput input, @Nullable Reports reports, @Nullable HypoConfig hypoConfig) {
                                    // Same checks and messages as build(), in the same order, so
                                    // the first missing value among remapperJar, outputJar and
                                    // input is the one reported. Optional values pass through as
                                    // given, null included.
                                    Objects.requireNonNull(remapperJar, "remapperJar is required");
                                    Objects.requireNonNull(outputJar, "outputJar is required");
                                    Objects.requireNonNull(input, "input is required");
                        return new CodeBookContext(tempDir, remapperJar, mappings, paramMappings, unpickDefinitions, constantsJar, outputJar, overwrite, input, reports, hypoConfig);
                    }
        
        /**
         * Return a builder that can be used to create {@link CodeBookContext} records
         */
        public static CodeBookContextBuilder builder() {
            return new CodeBookContextBuilder();
        }
        
        /**
         * Return a builder with all values initialized to the given <code>from</code>
         * instance
         */
        public static CodeBookContextBuilder builder(CodeBookContext from) {
            // Reads every component of from, so a null from throws before any builder exists. The
            // builder then changes independently and leaves from as it was.
            return new CodeBookContextBuilder(from.tempDir(), from.remapperJar(), from.mappings(), from.paramMappings(), from.unpickDefinitions(), from.constantsJar(), from.outputJar(), from.overwrite(), from.input(), from.reports(), from.hypoConfig());
        }
        
        /**
         * Return a {@link With} implementation backed by the given <code>from</code> instance
         */
        public static With from(CodeBookContext from) {
            // The returned view reads from on each call. Since from is a record its values do not
            // change, so every with call starts from the same state.
            return new _FromWith(from);
        }
        
        /**
         * Return a stream of the Record's fields for convenient use in mapping methods, etc.
         */
        public static Stream<Map.Entry<String, Object>> stream(CodeBookContext record) {
            // Entries follow the record's component order, and overwrite is boxed to a Boolean.
            // Unset optional values appear as entries with null values rather than being left out.
            return Stream.of(
                new AbstractMap.SimpleImmutableEntry<>("tempDir", record.tempDir()),
                new AbstractMap.SimpleImmutableEntry<>("remapperJar", record.remapperJar()),
                new AbstractMap.SimpleImmutableEntry<>("mappings", record.mappings()),
                new AbstractMap.SimpleImmutableEntry<>("paramMappings", record.paramMappings()),
                new AbstractMap.SimpleImmutableEntry<>("unpickDefinitions", record.unpickDefinitions()),
                new AbstractMap.SimpleImmutableEntry<>("constantsJar", record.constantsJar()),
                new AbstractMap.SimpleImmutableEntry<>("outputJar", record.outputJar()),
                new AbstractMap.SimpleImmutableEntry<>("overwrite", record.overwrite()),
                new AbstractMap.SimpleImmutableEntry<>("input", record.input()),
                new AbstractMap.SimpleImmutableEntry<>("reports", record.reports()),
                new AbstractMap.SimpleImmutableEntry<>("hypoConfig", record.hypoConfig())
            );
        }
        
        /**
         * Build a new instance of {@link CodeBookContext} based on the values that have been
         * set in this builder
         */
        public CodeBookContext build() {
                        // Required values are checked in this order, so when several are missing
                        // only the first of remapperJar, outputJar, input is named. The nullable
                        // ones are not checked and may reach the record as null.
                        Objects.requireNonNull(remapperJar, "remapperJar is required");
                        Objects.requireNonNull(outputJar, "outputJar is required");
                        Objects.requireNonNull(input, "input is required");
            // Each call creates a new record from the current fields, so the builder can be
            // changed and built again without affecting records already returned.
            return new CodeBookContext(tempDir, remapperJar, mappings, paramMappings, unpickDefinitions, constantsJar, outputJar, overwrite, input, reports, hypoConfig);
        }
        
        /**
         * Return a descriptive string of the builder
         */
        @Override
        public String toString() {
            // Prints every field including nulls. The output carries the builder's name, not the
            // record's, so it can be told apart from the record's own toString.
            return "CodeBookContextBuilder[" + "tempDir=" + tempDir + ", " + "remapperJar=" + remapperJar + ", " + "mappings=" + mappings + ", " + "paramMappings=" + paramMappings + ", " + "unpickDefinitions=" + unpickDefinitions + ", " + "constantsJar=" + constantsJar + ", " + "outputJar=" + outputJar + ", " + "overwrite=" + overwrite + ", " + "input=" + input + ", " + "reports=" + reports + ", " + "hypoConfig=" + hypoConfig + "]";
        }
                    
        /**
         * Returns a hashcode computed from all the values of this builder
         */
        @Override
        public int hashCode() {
            // Computed from the mutable fields, so a builder changed through its setters after
            // being placed in a hash-based collection will no longer be found there.
            return Objects.hash(tempDir, remapperJar, mappings, paramMappings, unpickDefinitions, constantsJar, outputJar, overwrite, input, reports, hypoConfig);
        }

        /**
         * Returns true if the given object is the same type of builder, and all the values
         * are equal to the values of this builder
         */
        @Override
        public boolean equals(Object o) {
            // Compares field by field with null-safe equality, and overwrite by value. A builder
            // never equals a CodeBookContext record, even with the same values.
            return this == o || (o instanceof CodeBookContextBuilder r &&
                                            (Objects.equals(tempDir, r.tempDir) && Objects.equals(remapperJar, r.remapperJar) && Objects.equals(mappings, r.mappings) && Objects.equals(paramMappings, r.paramMappings) && Objects.equals(unpickDefinitions, r.unpickDefinitions) && Objects.equals(constantsJar, r.constantsJar) && Objects.equals(outputJar, r.outputJar) && overwrite == r.overwrite && Objects.equals(input, r.input) && Objects.equals(reports, r.reports) && Objects.equals(hypoConfig, r.hypoConfig)));
        }
        
        /**
         * Sets the builder value to be used with the <code>tempDir</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder tempDir(@Nullable Path tempDir) {
                                // Setters return this so calls can be chained; a later call for
                                // the same property replaces the earlier value.
                                this.tempDir = tempDir;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>tempDir</code> property of {@link CodeBookContext} records
         */
                        @Nullable
                public Path tempDir() {
                        return tempDir;
                }
                                /**
         * Sets the builder value to be used with the <code>remapperJar</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder remapperJar(@NotNull CodeBookRemapper remapperJar) {
                                this.remapperJar = remapperJar;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>remapperJar</code> property of {@link CodeBookContext} records
         */
                        @NotNull
                public CodeBookRemapper remapperJar() {
                        // Holds null until remapperJar(...) is called, despite the annotation, and
                        // the same holds for outputJar and input; only build() and the static
                        // factory reject that.
                        return remapperJar;
                }
                                /**
         * Sets the builder value to be used with the <code>mappings</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder mappings(@Nullable CodeBookResource mappings) {
                                this.mappings = mappings;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>mappings</code> property of {@link CodeBookContext} records
         */
                        @Nullable
                public CodeBookResource mappings() {
                        return mappings;
                }
                                /**
         * Sets the builder value to be used with the <code>paramMappings</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder paramMappings(@Nullable CodeBookResource paramMappings) {
                                this.paramMappings = paramMappings;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>paramMappings</code> property of {@link CodeBookContext} records
         */
                        @Nullable
                public CodeBookResource paramMappings() {
                        return paramMappings;
                }
                                /**
         * Sets the builder value to be used with the <code>unpickDefinitions</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder unpickDefinitions(@Nullable CodeBookResource unpickDefinitions) {
                                this.unpickDefinitions = unpickDefinitions;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>unpickDefinitions</code> property of {@link CodeBookContext} records
         */
                        @Nullable
                public CodeBookResource unpickDefinitions() {
                        return unpickDefinitions;
                }
                                /**
         * Sets the builder value to be used with the <code>constantsJar</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder constantsJar(@Nullable CodeBookResource constantsJar) {
                                this.constantsJar = constantsJar;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>constantsJar</code> property of {@link CodeBookContext} records
         */
                        @Nullable
                public CodeBookResource constantsJar() {
                        return constantsJar;
                }
                                /**
         * Sets the builder value to be used with the <code>outputJar</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder outputJar(@NotNull Path outputJar) {
                                this.outputJar = outputJar;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>outputJar</code> property of {@link CodeBookContext} records
         */
                        @NotNull
                public Path outputJar() {
                        return outputJar;
                }
                                /**
         * Sets the builder value to be used with the <code>overwrite</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder overwrite(boolean overwrite) {
                                // Left unset, overwrite stays false in the built record.
                                this.overwrite = overwrite;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>overwrite</code> property of {@link CodeBookContext} records
         */
                        public boolean overwrite() {
                        return overwrite;
                }
                                /**
         * Sets the builder value to be used with the <code>input</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder input(@NotNull CodeBookInput input) {
                                this.input = input;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>input</code> property of {@link CodeBookContext} records
         */
                        @NotNull
                public CodeBookInput input() {
                        return input;
                }
                                /**
         * Sets the builder value to be used with the <code>reports</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder reports(@Nullable Reports reports) {
                                this.reports = reports;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>reports</code> property of {@link CodeBookContext} records
         */
                        @Nullable
                public Reports reports() {
                        return reports;
                }
                                /**
         * Sets the builder value to be used with the <code>hypoConfig</code> property of {@link CodeBookContext} records
         */
                        public CodeBookContextBuilder hypoConfig(@Nullable HypoConfig hypoConfig) {
                                this.hypoConfig = hypoConfig;
                                        return this;
                }
                        
                /**
         * Gets the builder value currently set for the <code>hypoConfig</code> property of {@link CodeBookContext} records
         */
                        @Nullable
                public HypoConfig hypoConfig() {
                        return hypoConfig;
                }
            
        
        /**
         * The <code>with</code> interface only supports <code>with*</code> methods and can be used for the fluent
         * update of {@link CodeBookContext} instances
         */
        public interface With {
                        /**
                         * Implementations supply the current values here; every default method
                         * below reads its starting state only through these accessors.
                         */
                        @Nullable
                        Path tempDir();
                        @NotNull
                        CodeBookRemapper remapperJar();
                        @Nullable
                        CodeBookResource mappings();
                        @Nullable
                        CodeBookResource paramMappings();
                        @Nullable
                        CodeBookResource unpickDefinitions();
                        @Nullable
                        CodeBookResource constantsJar();
                        @NotNull
                        Path outputJar();
                        boolean overwrite();
                        @NotNull
                        CodeBookInput input();
                        @Nullable
                        Reports reports();
                        @Nullable
                        HypoConfig hypoConfig();
            
                        
            /**
             * Return a new builder instance that is based on the state of this
             * current instance
             */
            default CodeBookContextBuilder with() {
                // Copies all current values into a fresh builder without any null check, so a
                // missing required value surfaces only when build() is called.
                return new CodeBookContextBuilder(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input(), reports(), hypoConfig());
            }
            
            /**
             * Builds after the consumer runs, so required values are checked once at the end and a
             * consumer may clear and reset one in between. An exception from the consumer produces
             * no record.
             */
            default CodeBookContext with(Consumer<CodeBookContextBuilder> consumer) {
                CodeBookContextBuilder builder = with();
                consumer.accept(builder);
                return builder.build();
            }
                                    
            /**
             * Return a new record instance with the <code>tempDir</code>
             * property set to the given value
             */
                        default CodeBookContext withTempDir(@Nullable Path tempDir) {
                                // Only the replaced value can be checked, and only for required
                                // properties. The other ten are carried over from the accessors
                                // unchecked, so a null required value already present is passed
                                // on.
                                return new CodeBookContext(tempDir, remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>remapperJar</code>
             * property set to the given value
             */
                        default CodeBookContext withRemapperJar(@NotNull CodeBookRemapper remapperJar) {
                                    // Checked before constructing, so a null remapperJar fails
                                    // here with the same message build() uses; outputJar and input
                                    // follow the same rule below.
                                    Objects.requireNonNull(remapperJar, "remapperJar is required");
                                return new CodeBookContext(tempDir(), remapperJar, mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>mappings</code>
             * property set to the given value
             */
                        default CodeBookContext withMappings(@Nullable CodeBookResource mappings) {
                                return new CodeBookContext(tempDir(), remapperJar(), mappings, paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>paramMappings</code>
             * property set to the given value
             */
                        default CodeBookContext withParamMappings(@Nullable CodeBookResource paramMappings) {
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings, unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>unpickDefinitions</code>
             * property set to the given value
             */
                        default CodeBookContext withUnpickDefinitions(@Nullable CodeBookResource unpickDefinitions) {
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions, constantsJar(), outputJar(), overwrite(), input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>constantsJar</code>
             * property set to the given value
             */
                        default CodeBookContext withConstantsJar(@Nullable CodeBookResource constantsJar) {
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar, outputJar(), overwrite(), input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>outputJar</code>
             * property set to the given value
             */
                        default CodeBookContext withOutputJar(@NotNull Path outputJar) {
                                    Objects.requireNonNull(outputJar, "outputJar is required");
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar, overwrite(), input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>overwrite</code>
             * property set to the given value
             */
                        default CodeBookContext withOverwrite(boolean overwrite) {
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite, input(), reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>input</code>
             * property set to the given value
             */
                        default CodeBookContext withInput(@NotNull CodeBookInput input) {
                                    Objects.requireNonNull(input, "input is required");
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input, reports(), hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>reports</code>
             * property set to the given value
             */
                        default CodeBookContext withReports(@Nullable Reports reports) {
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input(), reports, hypoConfig());
                }
                                /**
             * Return a new record instance with the <code>hypoConfig</code>
             * property set to the given value
             */
                        default CodeBookContext withHypoConfig(@Nullable HypoConfig hypoConfig) {
                                return new CodeBookContext(tempDir(), remapperJar(), mappings(), paramMappings(), unpickDefinitions(), constantsJar(), outputJar(), overwrite(), input(), reports(), hypoConfig);
                }
                    }
    
    /**
     * Delegated implementation for {@link With}
     */
    private static final class _FromWith implements With {
        /**
         * The record whose values every accessor returns, held as is and never copied.
         */
        private final CodeBookContext from;

        /**
         * Store the instance whose values all accessors delegate to
         */
        private _FromWith(CodeBookContext from) {
            this.from = from;
        }
    
                @Override
                public Path tempDir() {
                return from.tempDir();
            }
            
                        @Override
            public CodeBookRemapper remapperJar() {
                return from.remapperJar();
            }
            
                        @Override
            public CodeBookResource mappings() {
                return from.mappings();
            }
            
                        @Override
            public CodeBookResource paramMappings() {
                return from.paramMappings();
            }
            
                        @Override
            public CodeBookResource unpickDefinitions() {
                return from.unpickDefinitions();
            }
            
                        @Override
            public CodeBookResource constantsJar() {
                return from.constantsJar();
            }
            
                        @Override
            public Path outputJar() {
                return from.outputJar();
            }
            
                        @Override
            public boolean overwrite() {
                return from.overwrite();
            }
            
                        @Override
            public CodeBookInput input() {
                return from.input();
            }
            
                        @Override
            public Reports reports() {
                return from.reports();
            }
            
                        @Override
            public HypoConfig hypoConfig() {
                return from.hypoConfig();
            }
                    }
}
// @formatter:on
