// Build step run by the pom in generate-sources: what the Android Gradle plugin would do for this
// app. It puts the AARs' classes on the class paths, links the app's and the libraries' resources
// with Debian's aapt into R, writes the libraries' R classes and BuildConfig, copies the sources
// that are in the build (src/main/java less the pom's exclusion list) and writes Robolectric's
// test config.
// Arguments: basedir, build directory, the exclusion list (one ant-style pattern per line).

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Runs as one pass of static steps that share base and target, and main fixes their order: link
 * needs the library res that extractRes unpacks, writeLibraryR reads the R.txt that link makes
 * aapt write, and the test config points at the resources.ap_ that link produces.
 */
public class Prepare {
    /**
     * Given to aapt with -I as the platform resources the app and library resources link against;
     * it is not packaged into the output.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Used as the package of BuildConfig and of the test config, and writeLibraryR skips it
     * because aapt's -J output already holds the app's own R.
     */
    static final String APP_PACKAGE = "com.ixvoro.fit";
    /** android:lStar, which the API 29 framework-res lacks; its id in the sdk 35 android-all. */
    static final int LSTAR_ID = 0x01010647;

    /**
     * Set once at the start of main and then resolved against by every other step, so no step may
     * be called before main sets them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        // The exclusion argument may use newlines or commas; entries are trimmed and blanks are
        // dropped, and with no third argument nothing is excluded.
        List<String> excludes = Arrays.stream(args.length > 2 ? args[2].split("[\\n,]") : new String[0])
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        // Both lists are sorted by file name, which fixes the order in which jars overwrite each
        // other's classes and in which -S folders reach aapt.
        List<Path> runtimeAars = listAars(target.resolve("aars/runtime"));
        List<Path> testAars = listAars(target.resolve("aars/test"));
        Set<String> runtimeNames = runtimeAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An AAR whose file name is also in the runtime list is dropped from the test list, so its
        // classes go only into classes and are not unpacked a second time into test-classes.
        testAars.removeIf(p -> runtimeNames.contains(p.getFileName().toString()));

        unpackClasses(runtimeAars, target.resolve("classes"));
        unpackClasses(testAars, target.resolve("test-classes"));
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libSymbols = new TreeMap<>();
        // Only runtime AARs add resources and symbols; the resources of test-only AARs are never
        // linked.
        for (Path aar : runtimeAars) extractRes(aar, libRes, libSymbols);
        link(libRes);
        writeLibraryR(libSymbols);
        writeBuildConfig();
        copySources(excludes);
        writeTestConfig();
    }

    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackClasses(List<Path> aars, Path into) throws IOException {
        // The stamp holds the joined AAR file names, so a second run with the same names skips
        // unpacking, and an AAR replaced under the same name is not unpacked again.
        Path stamp = into.resolve(".aars");
        String names = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
        if (Files.exists(stamp) && Files.readString(stamp).equals(names)) return;
        Files.createDirectories(into);
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Only classes.jar and jars under libs/ are unpacked; resources and everything
                    // else in the AAR are handled by extractRes or not at all.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                // Every jar carries its own manifest, so it is skipped, and
                                // directory entries are skipped because parents are created for
                                // each file.
                                if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                                Path out = into.resolve(c.getName());
                                Files.createDirectories(out.getParent());
                                // With REPLACE_EXISTING a class present in two AARs ends up as the
                                // copy from the later AAR in sorted order.
                                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
        }
        // The stamp is written only after every AAR unpacked, so a run that throws part way leaves
        // the old stamp or none and unpacks again next time.
        Files.writeString(stamp, names);
    }

    /** Unpacks an AAR's res/ (rewritten where aapt v1 can't read it) and notes its package and R.txt. */
    static void extractRes(Path aar, List<Path> libRes, Map<String, Path> libSymbols) throws IOException {
        // The folder is named after the AAR file, e.g. core-1.9.0.aar gives aar-res/core-1.9.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar-res/" + name);
        // Cleared first because the copies below use Files.copy without REPLACE_EXISTING and would
        // throw on files left by an earlier run.
        deleteTree(dir);
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    // Takes the first package attribute found in the manifest text; without one,
                    // the AAR's R.txt is not used.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    Path out = dir.resolve("R.txt");
                    Files.createDirectories(dir);
                    Files.copy(zip.getInputStream(e), out);
                } else if (n.startsWith("res/")) {
                    // The second path segment is the resource folder, e.g. values-v31 for
                    // res/values-v31/values.xml.
                    String folder = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                    // Folders qualified for an API level above 29 are skipped whole, since the
                    // linked framework-res is API 29: values-v31 is dropped, while values-v21 or a
                    // folder with no -v qualifier is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    if (n.endsWith(".xml")) {
                        // Values files get the values rewrite and every other XML gets the
                        // layout-style rewrite; binary files are copied unchanged.
                        Files.writeString(out, folder.startsWith("values") ? rewriteValues(read(zip, e)) : rewriteXml(read(zip, e)));
                    } else {
                        Files.copy(zip.getInputStream(e), out);
                    }
                }
            }
        }
        if (Files.isDirectory(dir.resolve("res"))) {
            // Macros are inlined before the folder is queued, so aapt only ever sees the inlined
            // files.
            inlineMacros(dir.resolve("res"));
            libRes.add(dir.resolve("res"));
        }
        if (pkg != null && Files.exists(dir.resolve("R.txt"))) {
            // When two AARs declare the same package, the larger R.txt is kept, and on equal sizes
            // the one already stored stays: 800 against 1200 bytes keeps the 1200-byte file.
            libSymbols.merge(pkg, dir.resolve("R.txt"), (a, b) -> a.toFile().length() >= b.toFile().length() ? a : b);
        }
    }

    static String rewriteXml(String xml) {
        return xml.replace("@id/", "@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    }

    static String rewriteValues(String xml) {
        // An id written as its own element becomes the equivalent generic item form.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Only a dimen whose text ends in % becomes a fraction item, e.g. a dimen holding 50%
        // turns into an item with format fraction and the same 50% text; plain dimens are
        // untouched.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Both the declaration of android:lStar and style items that set it are removed, matching
        // what rewriteXml does in other files.
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        xml = xml.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
        // Each declare-styleable block is rebuilt, and the text between blocks is kept by
        // appendTail.
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // Matches a self-closed attr or an attr with a body up to its closing tag, so enum and
            // flag children travel with their attr.
            Matcher a = Pattern.compile("<attr\\b[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String attr = a.group();
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(attr);
                String name = n.find() ? n.group(1) : "";
                // Framework attributes keep their name but lose their format, so the styleable
                // only refers to them rather than defining them again.
                String rewritten = name.startsWith("android:") ? attr.replaceAll("\\s+format=\"[^\"]*\"", "") : attr;
                // The first attr of a name is kept and later ones with the same name are removed;
                // an attr without a name counts as the name "", so only the first such one stays.
                // quoteReplacement keeps any $ or backslash in the text literal.
                a.appendReplacement(body, seen.add(name) ? Matcher.quoteReplacement(rewritten) : "");
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** aapt v1 knows no &lt;macro&gt;: drops the definitions and puts their values where they are used. */
    static void inlineMacros(Path res) throws IOException {
        // Definitions from all files under res share one map, so a macro defined in one file is
        // inlined in every other, and a name defined twice keeps the definition read last.
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // With no definitions, no file is rewritten.
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String xml = def.matcher(Files.readString(f)).replaceAll("");
            // Up to five rounds let a macro whose value names another macro resolve: with a →
            // @macro/b and b → @string/x, round one gives @macro/b and round two gives @string/x;
            // an unknown name becomes "".
            for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                xml = use.matcher(xml).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "")));
            }
            Files.writeString(f, xml);
        }
    }

    /**
     * The app's res are copied to app-res, with layout-style XML rewritten like the libraries' and
     * values files copied as they are, and then linked with every library folder into R.java,
     * R.txt and resources.ap_.
     */
    static void link(List<Path> libRes) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        Path src = base.resolve("src/main/res");
        if (Files.isDirectory(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path out = appRes.resolve(src.relativize(p).toString());
                    Files.createDirectories(out.getParent());
                    boolean values = src.relativize(p).getName(0).toString().startsWith("values");
                    // The first path segment decides the kind, so res/values-night/colors.xml is
                    // copied while res/layout/main.xml is rewritten.
                    if (p.toString().endsWith(".xml") && !values) Files.writeString(out, rewriteXml(Files.readString(p)));
                    else Files.copy(p, out);
                }
            }
        }
        // Made even when the app has no res folder, so the -S argument always names an existing
        // directory.
        Files.createDirectories(appRes);
        // -m and -J write R.java into generated-sources/r, --output-text-symbols writes R.txt into
        // target, where writeLibraryR reads it, and --auto-add-overlay lets the later -S folders
        // add resources that the first does not have.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK_RES,
                "-J", gen.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", appRes.toString()));
        // aapt gives the first matching -S folder precedence, so the app's own resources, listed
        // first, win over a library's resource of the same name.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Errors are merged into the same stream and read to the end before waitFor, so a full
        // pipe cannot stall aapt, and the output is printed only when aapt fails.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
    }

    /** One R class per library package, with the ids of the app's merged R.txt. */
    static void writeLibraryR(Map<String, Path> libSymbols) throws Exception {
        // R.txt lines have four fields, the last possibly holding spaces, e.g. "int string
        // app_name 0x7f0e0001" stores value 0x7f0e0001 under the key "string app_name", and "int[]
        // styleable X { 0x01, 0x02 }" keeps the whole brace list.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            if (t.length == 4) merged.put(t[1] + " " + t[2], t[3]);
        }
        Path srcDir = target.resolve("lib-r");
        deleteTree(srcDir);
        List<File> sources = new ArrayList<>();
        for (Map.Entry<String, Path> lib : libSymbols.entrySet()) {
            if (lib.getKey().equals(APP_PACKAGE)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> done = new HashSet<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] t = line.split(" ", 4);
                // Lines without four fields and repeats of the same type and name in one library
                // are skipped, so no class gets a field twice.
                if (t.length < 4 || !done.add(t[1] + " " + t[2])) continue;
                String value = merged.get(t[1] + " " + t[2]);
                // A symbol the merged R.txt lacks, such as one from a skipped -v30 folder, still
                // gets a field (an empty array or 0) so that library code using it compiles.
                if (value == null) value = t[0].equals("int[]") ? "{ }" : "0";
                // Only the ColorStateListItem styleable of androidx.core is adjusted; the fields
                // of every other styleable keep the merged values.
                if (lib.getKey().equals("androidx.core") && t[1].equals("styleable") && t[2].startsWith("ColorStateListItem")) {
                    value = colorStateListItem(t, value, merged);
                }
                // Fields are grouped by resource type into nested classes, in TreeMap order so the
                // output is the same on every run.
                types.computeIfAbsent(t[1], k -> new StringBuilder())
                        .append("    public static ").append(t[0]).append(' ').append(t[2]).append(" = ")
                        .append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n")
                    .append(body).append("  }\n"));
            java.append("}\n");
            Path file = srcDir.resolve(lib.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.toString());
            sources.add(file.toFile());
        }
        // The library R classes are compiled straight into classes, next to the unpacked AAR
        // classes.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(target.resolve("classes"));
            // -proc:none keeps annotation processors out of this compile, and a null writer sends
            // diagnostics to standard error.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", target.resolve("classes").toString(), "-nowarn", "-proc:none"),
                    null, fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("library R classes failed to compile");
        }
    }

    /** core's ColorStateListInflaterCompat reads android:lStar, which aapt could not link: put it back. */
    static String colorStateListItem(String[] symbol, String value, Map<String, String> merged) {
        // Without the merged styleable, every symbol keeps its value.
        String array = merged.get("styleable ColorStateListItem");
        if (array == null) return value;
        // Parses the brace list into ids, e.g. "{ 0x0101031f, 0x7f030030 }" gives two ids.
        List<Integer> ids = Arrays.stream(array.replaceAll("[{}\\s]", "").split(","))
                .filter(s -> !s.isEmpty()).map(s -> Integer.decode(s)).collect(Collectors.toList());
        if (!ids.contains(LSTAR_ID)) ids.add(LSTAR_ID);
        // Sorted as unsigned values, so ids at or above 0x80000000 still sort after the framework
        // ids.
        ids.sort(Comparator.comparingLong(i -> i & 0xffffffffL));
        if (symbol[0].equals("int[]")) {
            return ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ", "{ ", " }"));
        }
        // With ids a and b on either side of lStar, the sorted list is a, lStar, b, so the array
        // field gets all three, the lStar index is 1, an old index 0 stays 0, and an old index 1
        // becomes 2.
        if (symbol[2].equals("ColorStateListItem_android_lStar")) return String.valueOf(ids.indexOf(LSTAR_ID));
        int old = Integer.parseInt(value);
        return String.valueOf(old >= ids.indexOf(LSTAR_ID) ? old + 1 : old);
    }

    /**
     * Written as source under generated-sources/buildconfig for the main compile rather than
     * compiled here like the library R classes.
     */
    static void writeBuildConfig() throws IOException {
        Path file = target.resolve("generated-sources/buildconfig/com/ixvoro/fit/BuildConfig.java");
        Files.createDirectories(file.getParent());
        // FLAVOR and BACKEND_URL call System.getProperty, so they are not compile-time constants
        // and code that reads them sees the property set at run time instead of a value inlined
        // when it was compiled.
        Files.writeString(file, "package " + APP_PACKAGE + ";\n\n"
                + "public final class BuildConfig {\n"
                + "    public static final boolean DEBUG = false;\n"
                + "    public static final String APPLICATION_ID = \"" + APP_PACKAGE + "\";\n"
                + "    public static final String BUILD_TYPE = \"release\";\n"
                + "    /** The flavor (go, home, or any other value for pro), read at run time: one build serves all three. */\n"
                + "    public static final String FLAVOR = System.getProperty(\"flavor\", \"pro\");\n"
                + "    public static final int VERSION_CODE = 1;\n"
                + "    public static final String VERSION_NAME = \"1.0\";\n"
                + "    /** The backend's base URL; tests and the start point it at the local replacement server. */\n"
                + "    public static final String BACKEND_URL = System.getProperty(\"backend.url\", \"https://backend.example\");\n"
                + "}\n");
    }

    /**
     * Copies src/main/java into app-src, leaving out the excluded files and routing the Glide
     * module into glide-src; both outputs are cleared first so that files deleted or newly
     * excluded in the tree don't linger.
     */
    static void copySources(List<String> excludes) throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("app-src");
        deleteTree(out);
        deleteTree(target.resolve("glide-src"));
        // Each pattern must match the whole path relative to src/main/java.
        List<Pattern> patterns = excludes.stream().map(Prepare::antToRegex).collect(Collectors.toList());
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Separators become /, so the ant patterns work the same on every platform.
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                if (patterns.stream().anyMatch(x -> x.matcher(rel).matches())) continue;
                // The @GlideModule has a source root of its own, compiled alone before Glide's processor.
                Path o = (rel.endsWith("/CustomAppGlideModule.kt") ? target.resolve("glide-src") : out).resolve(rel);
                Files.createDirectories(o.getParent());
                Files.copy(p, o);
            }
        }
        // Made even when every file was excluded, so later steps always find the folder.
        Files.createDirectories(out);
    }

    static Pattern antToRegex(String ant) {
        StringBuilder r = new StringBuilder();
        for (int i = 0; i < ant.length(); i++) {
            char c = ant.charAt(i);
            if (ant.startsWith("**/", i)) { r.append("(.*/)?"); i += 2; }
            else if (ant.startsWith("**", i)) { r.append(".*"); i++; }
            else if (c == '*') r.append("[^/]*");
            else if (c == '?') r.append("[^/]");
            else r.append(Pattern.quote(String.valueOf(c)));
        }
        // Every literal character is quoted, so dots and other regex signs in file names match
        // only themselves.
        return Pattern.compile(r.toString());
    }

    /**
     * Written into test-classes so the file is on the test class path; the resource apk it names
     * is the one link writes.
     */
    static void writeTestConfig() throws IOException {
        Path file = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Reads the whole entry as UTF-8 text, and the stream is closed even when reading fails.
     */
    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting paths in reverse puts each child ahead of its parent, so every directory is
            // empty by the time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
