// Android build step for Maven (run by exec-maven-plugin before compiling): unpacks the AARs that
// pom.xml names, rewrites their res/ for Debian's aapt v1, links every resource into one APK, merges
// the manifests and writes the R classes and Robolectric's test_config.properties.
// Arguments: <basedir> <build dir> <local Maven repository>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Set once by main from its three arguments; every other method resolves its paths against
     * them, so none of them may run before main assigns these.
     */
    static Path base, out, repo;

    /**
     * Coordinates read from one pom dependency; test is true only for scope test, whose jars go to
     * test-classes and whose res, manifest and R.txt are not used.
     */
    record Aar(String group, String artifact, String version, boolean test) {}

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        out = Paths.get(args[1]);
        repo = Paths.get(args[2]);
        List<Aar> aars = readAars();
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libSymbols = new LinkedHashMap<>();
        List<Path> libManifests = new ArrayList<>();
        // Every AAR is unpacked, test ones too, so their jars reach test-classes, but only
        // non-test AARs add res, a manifest and symbols.
        for (Aar aar : aars) {
            Path dir = unpack(aar);
            if (aar.test) continue;
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            if (Files.exists(dir.resolve("AndroidManifest.xml"))) {
                libManifests.add(dir.resolve("AndroidManifest.xml"));
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                // Symbols are keyed by the library's manifest package, so a second AAR with the
                // same package replaces the first one's R.txt; a manifest without a package, or an
                // AAR without R.txt, adds none.
                if (pkg != null && Files.exists(dir.resolve("R.txt"))) libSymbols.put(pkg, dir.resolve("R.txt"));
            }
        }
        Path appRes = base.resolve("src/main/res");
        List<Path> resDirs = new ArrayList<>();
        // The order of resDirs (app res, library copies in pom order, then the ids folder) is kept
        // in the -S flags passed to aapt.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        resDirs.addAll(rewriteLibraryRes(libRes));
        // generatedIds runs after the library copies exist, so ids declared with @+id in both app
        // and library layouts are collected.
        resDirs.add(generatedIds(resDirs));
        // The stub is built from the rewritten copies, so android: attrs that
        // styleableAndroidAttrs turned into references are still recorded as used.
        Path stub = frameworkStub(resDirs);
        Path manifest = mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libManifests);
        String appPackage = manifestPackage(manifest);
        Path apk = out.resolve("android/resources.ap_");
        Path symbolsDir = out.resolve("android/symbols");
        Files.createDirectories(symbolsDir);
        // The stub comes before the framework APK as an include; -m with -J writes Java sources
        // under symbolsDir, and --output-text-symbols writes the R.txt that writeRClasses reads
        // next.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", stub.toString(), "-I", FRAMEWORK));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-F", apk.toString(), "-m", "-J", symbolsDir.toString(), "--output-text-symbols", symbolsDir.toString()));
        // run throws when aapt exits non-zero, so R classes and the test config are written only
        // after a successful link.
        run(cmd);
        writeRClasses(symbolsDir.resolve("R.txt"), appPackage, libSymbols);
        Path config = out.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the properties valid whatever the working directory of the test run.
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static List<Aar> readAars() throws IOException {
        String pom = Files.readString(base.resolve("pom.xml"));
        List<Aar> result = new ArrayList<>();
        // A regex scan of the pom text, not an XML parse: a dependency whose body lacks
        // <type>aar</type> is skipped, and a missing tag yields null in the record.
        Matcher m = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL).matcher(pom);
        while (m.find()) {
            String d = m.group(1);
            if (!d.contains("<type>aar</type>")) continue;
            result.add(new Aar(tag(d, "groupId"), tag(d, "artifactId"), tag(d, "version"),
                    "test".equals(tag(d, "scope"))));
        }
        return result;
    }

    static String tag(String xml, String name) {
        // Takes the first <name>...</name> on a single line, trimmed, or null when absent.
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    /** Unzips the AAR once, and its classes.jar and libs/*.jar into the classes of its scope. */
    static Path unpack(Aar aar) throws IOException {
        // Maven repository layout: group a.b, artifact c and version 1 resolve to a/b/c/1/c-1.aar.
        Path file = repo.resolve(aar.group.replace('.', '/')).resolve(aar.artifact).resolve(aar.version)
                .resolve(aar.artifact + "-" + aar.version + ".aar");
        // The unpack folder has no version in its name, so it is cleared before each unzip to drop
        // files left by an earlier version.
        Path dir = out.resolve("android/aar/" + aar.group + "." + aar.artifact);
        Path classes = out.resolve(aar.test ? "test-classes" : "classes");
        // The marker lives inside the classes output, so cleaning that output forces a new unpack;
        // only its existence is checked, and the version written into it is not read back.
        Path done = classes.resolve("META-INF/aar/" + aar.group + "." + aar.artifact);
        if (Files.exists(done)) return dir;
        deleteTree(dir);
        unzip(Files.newInputStream(file), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // Every jar is unzipped into the same classes folder, so a later jar replaces same-named
        // files of an earlier one.
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
        // The marker is written last, so an unpack that stops midway is redone on the next run.
        Files.createDirectories(done.getParent());
        Files.writeString(done, aar.version);
        return dir;
    }

    static void unzip(InputStream in, Path dst) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path target = dst.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dst, such as ../x, are skipped, as are
                // directory entries, since their folders are created per file.
                if (!target.startsWith(dst) || e.isDirectory()) continue;
                // With many jars merged into one folder, no jar's manifest or module descriptor is
                // copied there.
                if (e.getName().equals("META-INF/MANIFEST.MF") || e.getName().endsWith("module-info.class")) continue;
                Files.createDirectories(target.getParent());
                // Copying from the zip stream reads only the current entry's bytes.
                Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies each library's res/ with the rewrites that aapt v1 needs. */
    static List<Path> rewriteLibraryRes(List<Path> libRes) throws IOException {
        // The first pass collects macros from all libraries into one map, so a @macro reference
        // resolves to a definition in any library; a name defined twice keeps the later value.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path res : libRes) {
            for (Path f : xmlFiles(res)) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        List<Path> result = new ArrayList<>();
        Path root = out.resolve("android/res");
        deleteTree(root);
        int i = 0;
        for (Path res : libRes) {
            // The folder is named by index and unpacked AAR folder, e.g. the second library in
            // folder g.a becomes 001-g.a, so copies never collide and sort in pom order.
            Path dst = root.resolve(String.format("%03d-%s", i++, res.getParent().getFileName()));
            try (Stream<Path> files = Files.walk(res)) {
                for (Path f : files.filter(Files::isRegularFile).toList()) {
                    Path target = dst.resolve(res.relativize(f).toString());
                    Files.createDirectories(target.getParent());
                    // Non-XML resources such as images are copied unchanged.
                    if (!f.toString().endsWith(".xml")) { Files.copy(f, target); continue; }
                    String text = Files.readString(f);
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Definitions are removed once their values are in the map; their uses are
                    // inlined next.
                    text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.get(m.group(1))));
                    m.appendTail(sb);
                    text = sb.toString();
                    // A dimen ending in %, e.g. <dimen name="w">50%</dimen>, becomes <item
                    // type="dimen" format="fraction" name="w">50%</item>.
                    text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    text = styleableAndroidAttrs(text);
                    Files.writeString(target, text);
                }
            }
            result.add(dst);
        }
        return result;
    }

    /** Inside a declare-styleable, an android: attr may only be referenced, not redefined. */
    static String styleableAndroidAttrs(String text) {
        // Each block is matched non-greedily across lines, and appendTail keeps the text outside
        // the blocks unchanged.
        Matcher block = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (block.find()) {
            String b = block.group();
            // An android: attr with a body, such as enum or flag children, collapses to a bare
            // reference; [^>/]* keeps this pattern off self-closing tags.
            b = b.replaceAll("(?s)<attr [^>]*?name=\"(android:[^\"]+)\"[^>/]*>.*?</attr>", "<attr name=\"$1\"/>");
            // A self-closing one loses its other attributes, e.g. <attr name="android:textColor"
            // format="color"/> becomes <attr name="android:textColor"/>.
            b = b.replaceAll("<attr [^>]*?name=\"(android:[^\"]+)\"[^>]*/>", "<attr name=\"$1\"/>");
            block.appendReplacement(sb, Matcher.quoteReplacement(b));
        }
        block.appendTail(sb);
        return sb.toString();
    }

    /** Declares every @+id of every res folder, so that a layout may use an id before its definition. */
    static Path generatedIds(List<Path> resDirs) throws IOException {
        // A sorted set removes duplicates and writes the ids in the same order on each run.
        Set<String> ids = new TreeSet<>();
        Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        Path dir = out.resolve("android/ids-res");
        Files.createDirectories(dir.resolve("values"));
        Files.writeString(dir.resolve("values/ids.xml"), "<resources>\n"
                + ids.stream().map(id -> "  <item type=\"id\" name=\"" + id + "\"/>\n").collect(Collectors.joining())
                + "</resources>\n");
        return dir;
    }

    /** A small "android" package with the framework resources that the res use and API 29 lacks. */
    static Path frameworkStub(List<Path> resDirs) throws Exception {
        Set<String> known = new HashSet<>();
        // Each "spec resource 0x... android:type/name:" line of the dump adds "type/name" to the
        // names the framework APK already has.
        Matcher spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\w+):")
                .matcher(capture(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (spec.find()) known.add(spec.group(1) + "/" + spec.group(2));
        Set<String> used = new TreeSet<>();
        // XML attributes, style item names and ?android: theme references all count as attr uses;
        // whitespace before android: keeps xmlns:android from matching.
        Pattern attr = Pattern.compile("(?:\\sandroid:|name=\"android:|\\?android:attr/|\\?android:)(\\w+)");
        Pattern ref = Pattern.compile("@android:(\\w+)/(\\w+)");
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                String text = Files.readString(f);
                Matcher m = attr.matcher(text);
                while (m.find()) used.add("attr/" + m.group(1));
                m = ref.matcher(text);
                while (m.find()) used.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Only the names the framework APK lacks are left to stub.
        used.removeAll(known);
        Path androidAll = repo.resolve("org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar");
        // A null parent limits lookups to that jar and the bootstrap classes, so the build's own
        // classpath cannot supply android.R.
        ClassLoader loader = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null);
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (String u : used) {
            String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
            int id;
            try {
                // The id is the int value of the static field android.R$type.name; a missing class
                // or field drops the name.
                id = Class.forName("android.R$" + type, false, loader).getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            // Each supported type gets a placeholder definition; any other type, such as drawable,
            // is skipped and gets no public entry either.
            switch (type) {
                case "attr" -> values.append("  <attr name=\"" + name + "\" format=\"reference|color|dimension|float|integer|string|boolean|fraction\"/>\n");
                case "color" -> values.append("  <color name=\"" + name + "\">#ff808080</color>\n");
                case "dimen" -> values.append("  <dimen name=\"" + name + "\">0dp</dimen>\n");
                case "string" -> values.append("  <string name=\"" + name + "\">" + name + "</string>\n");
                case "style" -> values.append("  <style name=\"" + name + "\"/>\n");
                default -> { continue; }
            }
            // public.xml pins each placeholder to the id read from android.R, e.g. 0x1010 prints
            // as 0x00001010.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
        }
        Path dir = out.resolve("android/framework-ext");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        // Package android places the stub's resources in the android: namespace the res refer to.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("framework-ext.apk");
        // -x makes aapt assign non-application ids, which the fixed ids in public.xml need.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** The app's manifest with the libraries' permissions and application components added. */
    static Path mergeManifests(Path appManifest, List<Path> libs) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets stripTools match tools attributes by namespace URI.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        for (Path lib : libs) {
            Element libRoot = f.newDocumentBuilder().parse(lib.toFile()).getDocumentElement();
            for (Node n = libRoot.getFirstChild(); n != null; n = n.getNextSibling()) {
                // Library uses-sdk elements are dropped, so only the app's SDK levels remain.
                if (!(n instanceof Element e) || e.getTagName().equals("uses-sdk")) continue;
                if (e.getTagName().equals("application")) {
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        // Only element children (components, meta-data) are moved into the app's
                        // application; the library application's own attributes are not.
                        if (c instanceof Element) application.appendChild(app.importNode(c, true));
                    }
                } else {
                    // Other top-level elements, such as permissions, go before application in
                    // library order, with no merging of duplicates.
                    root.insertBefore(app.importNode(e, true), application);
                }
            }
        }
        // Runs after all imports, so library attributes get the same tools removal and
        // ${applicationId} replacement.
        stripTools(root, pkg);
        Path merged = out.resolve("android/AndroidManifest.xml");
        Files.createDirectories(merged.getParent());
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(app), new StreamResult(merged.toFile()));
        return merged;
    }

    static void stripTools(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // Backwards, because removing an attribute shifts the later indexes.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Removes tools: attributes and the xmlns:tools declaration, whose value is the
            // namespace URI; other values get the placeholder replaced, e.g.
            // ${applicationId}.provider becomes pkg.provider.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue())) e.removeAttributeNode(a);
            else a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element child) stripTools(child, pkg);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // The first package="..." in the raw text wins; null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** R for the app's package and the packages whose code names R, and for each library package. */
    static void writeRClasses(Path symbols, String appPackage, Map<String, Path> libs) throws IOException {
        Map<String, String> all = readSymbols(symbols);
        Path gen = out.resolve("generated-sources/r");
        deleteTree(gen);
        Set<String> appPackages = new TreeSet<>(List.of(appPackage));
        appPackages.addAll(packagesNamingR());
        // App packages get every symbol of the final link.
        for (String pkg : appPackages) writeR(gen, pkg, all, all.keySet());
        for (Map.Entry<String, Path> lib : libs.entrySet()) {
            if (appPackages.contains(lib.getKey())) continue;
            // A library package gets only the names in its own R.txt, with the values of the final
            // link, since those are the ids in the APK; a package already written as an app
            // package is skipped.
            writeR(gen, lib.getKey(), all, readSymbols(lib.getValue()).keySet());
        }
    }

    /** Packages of the sources that import a R of their own or use R of their package unqualified. */
    static Set<String> packagesNamingR() throws IOException {
        Set<String> result = new TreeSet<>();
        // Only lowercase-led packages count, so an import of a bare top-level R is ignored.
        Pattern imp = Pattern.compile("^import ([a-z][\\w.]*)\\.R;?$", Pattern.MULTILINE);
        Pattern pkg = Pattern.compile("^package ([\\w.]+)", Pattern.MULTILINE);
        // R.type. not preceded by a letter, digit, underscore or dot, so qualified uses such as
        // x.R.id do not count.
        Pattern bare = Pattern.compile("(?<![\\w.])R\\.(id|layout|string|drawable|color|dimen|style|raw|font|anim|array|attr|menu|navigation|mipmap|xml|bool|integer)\\.");
        try (Stream<Path> files = Files.walk(base.resolve("src/main/java"))) {
            for (Path f : files.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).toList()) {
                String text = Files.readString(f);
                Matcher m = imp.matcher(text);
                boolean imported = false;
                while (m.find()) { result.add(m.group(1)); imported = true; }
                Matcher p = pkg.matcher(text);
                // A file that imports some R does not add its own package for bare uses, and
                // package R itself is never added.
                if (!imported && p.find() && !p.group(1).equals("R") && bare.matcher(text).find()) result.add(p.group(1));
            }
        }
        // Drops android.* framework packages; the second check keeps androidx.*, which also starts
        // with android.
        result.removeIf(p -> p.startsWith("android") && !p.startsWith("androidx"));
        return result;
    }

    /** "type name" -> the rest of its R.txt line ("int 0x7f..." or "int[] { ... }"). */
    static Map<String, String> readSymbols(Path file) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file)) {
            // "int id foo 0x7f0a0001" gives key "id foo" and value "int 0x7f0a0001"; the limit of
            // 4 keeps a whole array initializer in the last part, and shorter lines are skipped.
            String[] p = line.split(" ", 4);
            if (p.length == 4) map.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return map;
    }

    static void writeR(Path gen, String pkg, Map<String, String> values, Set<String> keys) throws IOException {
        // Nested classes are sorted by type; fields keep the order of keys, which is R.txt order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : keys) {
            String value = values.get(key);
            // A library name the final link lacks gets no field.
            if (value == null) continue;
            String type = key.substring(0, key.indexOf(' ')), name = key.substring(key.indexOf(' ') + 1);
            String[] v = value.split(" ", 2);
            // An int[] value "{ 0x1, 0x2 }" is stripped of its braces and rewrapped as an array
            // initializer.
            String init = v[0].equals("int[]") ? "{ " + v[1].replaceAll("[{}]", "").trim() + " }" : v[1];
            types.computeIfAbsent(type, k -> new StringBuilder())
                    .append("    public static final ").append(v[0]).append(' ').append(name).append(" = ").append(init).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        src.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            // toList collects the paths before the walk stream closes.
            return files.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when
            // deleted.
            for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output, stderr included, is read to its end before waitFor, so the process never
        // stalls on a full pipe.
        String output = new String(p.getInputStream().readAllBytes());
        // aapt warns at length about the framework stub's sparse types; the rest is shown.
        output.lines().filter(l -> !l.startsWith("ResourceType W")).forEach(System.out::println);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static String capture(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Unlike run, the exit status is not checked; the output is returned whatever it holds.
        String text = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return text;
    }
}
