/*
 * Builds a context from the three required values plus mappings, then derives a copy that differs
 * only in overwrite through the With view that from returns, and prints each component of the copy
 * as name = value.
 */
import io.papermc.codebook.config.CodeBookContext;
import io.papermc.codebook.config.CodeBookContextBuilder;
import io.papermc.codebook.config.CodeBookInput;
import io.papermc.codebook.config.CodeBookRemapper;
import io.papermc.codebook.config.CodeBookResource;

import java.nio.file.Path;

/**
 * Builds the settings of one run, derives a copy that overwrites its output and prints the copy.
 */
public class ContextExample {

    public static void main(String[] args) {
        CodeBookContext context = CodeBookContext.builder()
            .remapperJar(new CodeBookRemapper())
            .mappings(new CodeBookResource())
            .outputJar(Path.of("out", "remapped.jar"))
            .input(new CodeBookInput())
            .build();
        // withOverwrite builds a new record from a copy of every component, so context itself
        // keeps overwrite false.
        CodeBookContext copy = CodeBookContextBuilder.from(context).withOverwrite(true);
        CodeBookContextBuilder.stream(copy).forEach(entry -> System.out.println(entry.getKey() + " = " + entry.getValue()));
    }

}
