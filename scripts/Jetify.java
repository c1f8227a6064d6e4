// Build step (issue 10): rewrites the AARs that are built on the old support library (android.support.*)
// to androidx with Google's jetifier-processor, in place in target/aar-files, before build-resources.sh
// unpacks them. Run with Java's source launcher: java -cp <jetifier-processor class path> Jetify.java DIR PREFIX...
// Only the AARs whose file name starts with one of the prefixes are rewritten; a DIR/NAME.jetified marker
// keeps a rewritten AAR from being rewritten again.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        File[] files = dir.listFiles((d, name) -> name.endsWith(".aar"));
        if (files == null) {
            return;
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (File aar : files) {
            boolean wanted = false;
            for (int i = 1; i < args.length; i++) {
                wanted |= aar.getName().startsWith(args[i]);
            }
            File marker = new File(dir, aar.getName() + ".jetified");
            if (!wanted || (marker.exists() && marker.lastModified() >= aar.lastModified())) {
                continue;
            }
            File out = new File(dir, aar.getName() + ".tmp");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), false, false);
            // The processor writes no file for an archive that needs no change.
            if (out.exists()) {
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + aar.getName());
            }
            Files.write(marker.toPath(), new byte[0]);
        }
    }
}
