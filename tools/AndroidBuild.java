import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The build's Android step (run by Maven in generate-sources): unpacks the AARs, puts their classes on the class
 * paths, runs Debian's aapt over the app's res and the AARs' res to make R and the resource APK, and writes the
 * test_config.properties that Robolectric reads.
 * Arguments: target dir, framework-res.apk, the compile AARs, the test AARs (both path-separated lists).
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        List<String> aars = split(args.length > 2 ? args[2] : "");
        List<String> testAars = split(args.length > 3 ? args[3] : "");
        testAars.removeAll(aars);

        List<String> resDirs = new ArrayList<>();
        resDirs.add("src/main/res");
        Set<String> packages = new LinkedHashSet<>(List.of("com.calrevel", "com.soldarel.app"));
        for (String aar : aars) {
            Path dir = unpack(Paths.get(aar), target.resolve("aars"), target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        for (String aar : testAars) unpack(Paths.get(aar), target.resolve("aars"), target.resolve("test-aar-classes"));

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString()));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        packages.remove("com.caldelix.visualizer.volumebooster");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + apk + "\n");
    }

    static List<String> split(String paths) {
        List<String> list = new ArrayList<>();
        for (String s : paths.split(File.pathSeparator)) if (!s.isBlank()) list.add(s.trim());
        return list;
    }

    /** Unzips an AAR into its own folder (named with its group too) and copies its jars' classes into classes. */
    static Path unpack(Path aar, Path aarsDir, Path classes) throws IOException {
        Path version = aar.getParent(), artifact = version.getParent(), group = artifact.getParent();
        Path dir = aarsDir.resolve(group.getFileName() + "-" + aar.getFileName().toString().replace(".aar", ""));
        unzip(Files.newInputStream(aar), dir, null);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                libs.forEach(jars::add);
            }
        }
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes, ".class");
        return dir;
    }

    static void unzip(InputStream in, Path dir, String suffix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix))) continue;
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
