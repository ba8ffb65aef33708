/*
 * Build step (run by aapt-aars.sh): points the old support-library names in the given class directories at their
 * AndroidX classes, as Android's Jetifier does for an AAR built on the support library (refresh-layout-kernel).
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites, in place, every .class file under each directory given as an argument so that
 * references to the support-library names in NAMES point at their AndroidX names.
 */
public class Jetify {
    /**
     * Entries are tried in order and the first matching prefix wins, so the ViewPager entry must
     * stay above the wider "android/support/v4/view/" entry; for example
     * "android/support/v4/view/ViewCompat" becomes "androidx/core/view/ViewCompat".
     */
    private static final String[][] NAMES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The unmatched remainder is kept, so nested classes follow their outer class:
                // "android/support/v4/view/ViewPager$OnPageChangeListener" becomes
                // "androidx/viewpager/widget/ViewPager$OnPageChangeListener"; names matching no
                // prefix come back unchanged.
                for (String[] n : NAMES) if (name.startsWith(n[0])) return n[1] + name.substring(n[0].length());
                return name;
            }
        };
        for (String dir : args) {
            // Files.walk descends into subdirectories, and try-with-resources closes the directory
            // handles the stream holds.
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    // With flags 0, ASM recomputes neither max stack sizes nor frames; the ones
                    // read from the file pass through with only their type names remapped.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(Files.readAllBytes(f)).accept(new ClassRemapper(writer, remapper), 0);
                    // Running the step again changes nothing, because remapped names no longer
                    // start with any prefix in NAMES.
                    Files.write(f, writer.toByteArray());
                }
            }
        }
    }
}
