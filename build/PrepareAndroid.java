/*
 * Turns downloaded AAR archives into inputs a plain Maven build can use. main first unpacks the
 * runtime AARs, collecting each one's manifest package and non-empty res folder, then unpacks the
 * test AARs, which only supply class files. It then compares the time of resources.ap_ with the
 * app's resource inputs and calls aapt only when that file is missing or older. unpack relies on
 * unzip for both the archives and their inner jars, and newest supplies timestamps for both the
 * skip check and the empty-folder check.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs that
 * maven-dependency-plugin copied, puts their classes into the class output folders, and runs
 * Debian's aapt once for R.java (the app's and every AAR package's) and the resource apk that
 * Robolectric reads. Args: basedir, android out dir, classes dir, test-classes dir.
 */
public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), out = Paths.get(args[1]);
        List<String> packages = new ArrayList<>();
        List<String> resDirs = new ArrayList<>();
        // Only this call passes lists, so only runtime AARs contribute R packages and resource
        // folders; test AARs just add classes.
        unpack(out.resolve("aars"), out.resolve("unpacked"), Paths.get(args[2]), packages, resDirs);
        unpack(out.resolve("test-aars"), out.resolve("unpacked-test"), Paths.get(args[3]), null, null);

        Path res = base.resolve("src/main/res"), manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets"), apk = out.resolve("resources.ap_");
        // Latest change among the app's res folder, manifest and assets; a missing one counts as
        // 0.
        long inputs = Math.max(newest(res), Math.max(newest(manifest), newest(assets)));
        // An apk at least as new as every input means R.java and resources.ap_ are current, so
        // aapt is skipped.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() >= inputs) {
            return;
        }
        Files.createDirectories(out.resolve("gen"));
        // -m with -J writes R.java under gen in package folders, -f overwrites earlier output,
        // --auto-add-overlay lets later -S folders add resources the app's folder lacks, and -I
        // makes framework resources resolvable.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", out.resolve("gen").toString(), "-F", apk.toString(), "-S", res.toString()));
        // aapt lets the first -S folder win on a clash, so the app's res, added above, overrides
        // the AARs'.
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.add("--extra-packages");
        // A LinkedHashSet drops packages listed by two AARs while keeping their first order; aapt
        // writes an extra R class for each package.
        cmd.add(String.join(":", new LinkedHashSet<>(packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            // Removing the apk makes the next run's time check fail, so a half-written file cannot
            // cause aapt to be skipped.
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed");
        }
    }

    /** Unzips each new AAR once and expands its classes.jar and libs/*.jar into classes. */
    static void unpack(Path aars, Path into, Path classes, List<String> packages, List<String> resDirs)
            throws IOException {
        if (!Files.isDirectory(aars)) {
            return;
        }
        List<Path> list;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorted so AARs unpack and register their packages in the same order on every run.
            list = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : list) {
            // foo.aar unpacks to into/foo; an existing folder marks the AAR as done, so its jars
            // are not expanded again, but its package and res folder are still collected below.
            Path dir = into.resolve(aar.getFileName().toString().replace(".aar", ""));
            if (!Files.isDirectory(dir)) {
                unzip(aar, dir);
                List<Path> jars = new ArrayList<>();
                jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    if (Files.exists(jar)) {
                        unzip(jar, classes);
                    }
                }
            }
            if (packages == null) {
                continue;
            }
            Path rTxt = dir.resolve("R.txt");
            // Only AARs with a non-empty R.txt declare resources, so only they need an R class,
            // named by the package attribute of their manifest.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
            Path res = dir.resolve("res");
            // newest is 0 when the folder holds no regular file, so empty res folders are not
            // passed to aapt.
            if (Files.isDirectory(res) && newest(res) > 0) {
                resDirs.add(res.toString());
            }
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped, and so is any entry whose normalised path lands
                // outside the target folder; folders are created from each file's parent instead.
                Path target = to.resolve(e.getName()).normalize();
                if (e.isDirectory() || !target.startsWith(to)) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                // Replacing is needed because several jars expand into the same classes folder and
                // can carry the same entry; the copy reads only the current entry.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Newest modification time of a file or of any file below a folder; 0 when there is none. */
    static long newest(Path path) throws IOException {
        if (!Files.exists(path)) {
            return 0;
        }
        // Files.walk includes the starting path, so a plain file yields its own time.
        try (Stream<Path> s = Files.walk(path)) {
            return s.filter(Files::isRegularFile).mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }
}
