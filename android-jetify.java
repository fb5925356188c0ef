// Run by android-prepare.sh: rewrites an AAR built on the old support library to AndroidX, the job
// Gradle's jetifier does. Uses Google's jetifier-processor (copied to target/jetifier by the pom).
// usage: java -cp 'target/jetifier/*' android-jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // forward mode (support library -> AndroidX), fallback for types missing from the map
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
