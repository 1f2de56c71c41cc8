/*
 * Build step run by the pom at generate-sources (java single-file launch, classpath = target/android/tools/*):
 * what the Android Gradle plugin would do before javac, for a plain Maven build.
 *  1. unzips each AAR the build resolved (target/android/aars-*.txt), patching its res for Debian's aapt v1;
 *  2. copies the classes of the AARs into target/classes (test-only AARs into target/test-classes), rewriting
 *     references to old android.support types that no AAR defines to androidx (jetifier's type map);
 *  3. merges the libraries' manifests into the app's (target/android/AndroidManifest.xml);
 *  4. runs aapt: R.java for the app and each library package (final ids) and the resources apk;
 *     library R classes are trimmed to the fields of their R.txt;
 *  5. writes Robolectric's test_config.properties.
 * Arguments are key=value: package, framework, manifest, res, out, gen, classes, testClasses, [aapt].
 */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AndroidPrep {

    /**
     * Namespace URI used by getAttributeNS to read android:name in key, and by clean to recognise
     * attributes in the android namespace.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Parsed key=value arguments, filled once by main and read by every later step; when a key is
     * repeated, its last value wins.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * Output directory from the out argument, holding the AAR lists, unpacked AARs, stamps, the
     * aapt command, the merged manifest and the resource apk.
     */
    static Path out;

    /** One unpacked AAR. */
    static class Aar {
        /**
         * The archive path as listed in aars-all.txt; its length and modification time form the
         * unpack stamp.
         */
        File file;
        /**
         * Directory out/aar/<aarName> where the archive is unpacked and its res patched.
         */
        Path dir;
        /**
         * The package attribute of the AAR's manifest, or null when the AAR has no
         * AndroidManifest.xml; used to absolutise relative class names and as an extra R package.
         */
        String pkg;
        /**
         * True when the path is in aars-all.txt but not in aars-main.txt; such AARs are copied to
         * testClasses and left out of the manifest merge and aapt.
         */
        boolean testOnly;
    }

    /**
     * The steps depend on this order: every AAR is unpacked and its pkg read before any later
     * step, mergeManifests needs pkg, runAapt needs the merged manifest, and writeTestConfig
     * records the manifest and the apk runAapt produced.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Each argument must contain '='; the split is at the first one, so "out=a=b" gives
            // key out and value a=b.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        out = Paths.get(arg.get("out"));
        Files.createDirectories(out);

        // An AAR is main only when its path string appears verbatim in aars-main.txt; the order of
        // aars-all.txt is kept in aars and decides which library wins duplicate manifest entries
        // and the order of -S and -A flags.
        List<String> main = readList(out.resolve("aars-main.txt"));
        List<String> all = readList(out.resolve("aars-all.txt"));
        List<Aar> aars = new ArrayList<>();
        for (String path : all) {
            Aar aar = new Aar();
            aar.file = new File(path);
            aar.testOnly = !main.contains(path);
            aar.dir = out.resolve("aar").resolve(aarName(aar.file));
            unpack(aar);
            aar.pkg = manifestPackage(aar.dir.resolve("AndroidManifest.xml"));
            aars.add(aar);
        }
        copyClasses(aars);
        Path manifest = mergeManifests(aars);
        runAapt(aars, manifest);
        writeTestConfig(manifest);
    }

    static List<String> readList(Path p) throws IOException {
        // The file holds one line of entries joined by the platform path separator (':' on Unix);
        // trimming and skipping empty entries make a blank file or a trailing separator yield no
        // entries.
        String s = Files.readString(p).trim();
        List<String> list = new ArrayList<>();
        for (String e : s.split(File.pathSeparator)) {
            if (!e.isEmpty()) list.add(e);
        }
        return list;
    }

    /** ~/.m2/.../androidx/appcompat/appcompat/1.3.1/appcompat-1.3.1.aar -> appcompat_appcompat-1.3.1 */
    static String aarName(File f) {
        // Relies on the Maven repository layout group/artifact/version/file and uses only the last
        // group segment: in the example versionDir is 1.3.1, artifactDir appcompat and groupDir
        // the second appcompat.
        File versionDir = f.getParentFile();
        File artifactDir = versionDir.getParentFile();
        File groupDir = artifactDir.getParentFile();
        return groupDir.getName() + "_" + artifactDir.getName() + "-" + versionDir.getName();
    }

    // ---------------------------------------------------------------- 1. unpack and patch res

    static void unpack(Aar aar) throws Exception {
        // The stamp is "length:lastModified" of the archive; when it matches, the earlier unpack
        // and res patching are reused as they are.
        Path stamp = aar.dir.resolve(".stamp");
        String want = aar.file.length() + ":" + aar.file.lastModified();
        if (Files.exists(stamp) && Files.readString(stamp).equals(want)) return;
        // The whole directory is wiped so that files absent from the current archive don't survive
        // from an earlier unpack.
        deleteTree(aar.dir);
        Files.createDirectories(aar.dir);
        try (ZipFile zip = new ZipFile(aar.file)) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                // Entries whose normalised path falls outside aar.dir, such as "../x", are skipped
                // rather than written.
                Path target = aar.dir.resolve(e.getName()).normalize();
                if (!target.startsWith(aar.dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    // Zip archives need not contain directory entries, so each file's parent is
                    // created explicitly.
                    Files.createDirectories(target.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Patching happens before the stamp is written, so a run that fails here or during
        // extraction leaves no matching stamp and is redone from scratch next time.
        fixResources(aar.dir);
        Files.writeString(stamp, want);
    }

    /**
     * Matches a self-closing <id name="x"/>, capturing the name for the <item type="id"> form.
     */
    static final Pattern ID_SHORTHAND = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches the opening tag of each attr element, with its attributes, up to the first '>'.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    /**
     * Two alternatives because type and name may come in either order: group 1 holds the name when
     * type comes first, group 2 when name comes first.
     */
    static final Pattern DECLARED_ID = Pattern.compile("<item\\s+[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item\\s+[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");

    /** aapt v1 fix-ups: aapt2's <id/> shorthand, format on android: attrs, forward @id references. */
    static void fixResources(Path dir) throws IOException {
        // Works on raw text with regexes instead of a parser, so untouched files keep their
        // formatting, and a file is rewritten only when its text changed.
        Path res = dir.resolve("res");
        if (!Files.isDirectory(res)) return;
        Set<String> declaredIds = new HashSet<>();
        List<Path> values;
        try (Stream<Path> s = Files.walk(res)) {
            // Selects XML files whose parent directory name starts with "values", covering
            // qualified folders such as values-v21 as well as values itself.
            values = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path p : values) {
            String text = Files.readString(p);
            // For example <id name="toolbar"/> becomes <item type="id" name="toolbar"/>.
            String fixed = ID_SHORTHAND.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            Matcher m = ATTR_TAG.matcher(fixed);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String tag = m.group();
                // Only attr tags naming an android: attribute lose format; app-defined attrs keep
                // it. Example: <attr name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>.
                if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                // quoteReplacement stops a '$' or '\' inside the tag being read as a group
                // reference by appendReplacement.
                m.appendReplacement(sb, Matcher.quoteReplacement(tag));
            }
            m.appendTail(sb);
            fixed = sb.toString();
            if (!fixed.equals(text)) Files.writeString(p, fixed);
            // Only the unqualified values folder counts as declaring ids, so an id declared only
            // in values-v21 still gets an entry in the generated file.
            if (p.getParent().getFileName().toString().equals("values")) {
                Matcher d = DECLARED_ID.matcher(fixed);
                while (d.find()) declaredIds.add(d.group(1) != null ? d.group(1) : d.group(2));
            }
        }
        // R.txt lists every resource of the library; each id it names that no values file declares
        // gets an explicit declaration, so @id references to it resolve under aapt v1.
        Path rTxt = dir.resolve("R.txt");
        if (!Files.exists(rTxt)) return;
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ");
            // Only lines starting "int id" qualify; "int[] styleable" and other types are ignored.
            // Example: "int id toolbar 0x7f0a0001", with toolbar undeclared, adds <item type="id"
            // name="toolbar"/>.
            if (f.length >= 3 && f[0].equals("int") && f[1].equals("id") && !declaredIds.contains(f[2])) {
                ids.append("    <item type=\"id\" name=\"").append(f[2]).append("\"/>\n");
            }
        }
        ids.append("</resources>\n");
        Files.createDirectories(res.resolve("values"));
        // Written on every patch, even with no items, in which case it holds an empty resources
        // element.
        Files.writeString(res.resolve("values/zz-ids-from-r-txt.xml"), ids.toString());
    }

    // ---------------------------------------------------------------- 2. classes

    static void copyClasses(List<Aar> aars) throws Exception {
        // LinkedHashMap keeps AAR order, so the stamp and the copy order follow aars-all.txt, and
        // a later jar's class with the same entry name overwrites an earlier one in the same
        // destination.
        Map<Aar, List<Path>> jars = new LinkedHashMap<>();
        for (Aar aar : aars) {
            List<Path> list = new ArrayList<>();
            // classes.jar comes first, then the jars under libs sorted by path, so the order is
            // the same on every run.
            if (Files.exists(aar.dir.resolve("classes.jar"))) list.add(aar.dir.resolve("classes.jar"));
            Path libs = aar.dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(list::add);
                }
            }
            jars.put(aar, list);
        }

        Path mainDir = Paths.get(arg.get("classes"));
        Path testDir = Paths.get(arg.get("testClasses"));
        // One "path:length:lastModified" line per jar; adding, removing or touching any jar
        // changes the string and forces a full recopy.
        String stampWant = jars.values().stream().flatMap(List::stream)
                .map(p -> p + ":" + p.toFile().length() + ":" + p.toFile().lastModified())
                .collect(Collectors.joining("\n"));
        Path stamp = out.resolve("classes.stamp");
        Path listFile = out.resolve("classes-copied.txt");
        // The classes directory and the list file must also exist, so deleting either forces a
        // recopy even when the stamp matches.
        if (Files.exists(stamp) && Files.readString(stamp).equals(stampWant)
                && Files.exists(mainDir) && Files.exists(listFile)) {
            return;
        }

        // types that some AAR defines (androidx still has a few classes under android/support/)
        Set<String> defined = new HashSet<>();
        for (List<Path> list : jars.values()) {
            for (Path jar : list) {
                try (ZipFile zip = new ZipFile(jar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        if (e.getName().endsWith(".class")) defined.add(e.getName().replaceAll("\\.class$", ""));
                    }
                }
            }
        }
        // Mappings for types that some jar defines are dropped, so those classes keep their
        // android.support names and references to them stay valid.
        Map<String, String> jetifier = new HashMap<>();
        for (Map.Entry<String, String> e : jetifierTypes().entrySet()) {
            if (!defined.contains(e.getKey())) jetifier.put(e.getKey(), e.getValue());
        }

        // Deletes every file the previous copy wrote, so classes of an AAR that is no longer
        // listed disappear from both output directories.
        if (Files.exists(listFile)) {
            for (String old : Files.readAllLines(listFile)) Files.deleteIfExists(Paths.get(old));
        }
        List<String> copied = new ArrayList<>();
        int jetified = 0;
        for (Map.Entry<Aar, List<Path>> en : jars.entrySet()) {
            Path dest = en.getKey().testOnly ? testDir : mainDir;
            for (Path jar : en.getValue()) {
                try (ZipFile zip = new ZipFile(jar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                        // Class files under META-INF/ are not copied.
                        if (e.getName().startsWith("META-INF/")) continue;
                        byte[] bytes;
                        try (InputStream in = zip.getInputStream(e)) {
                            bytes = in.readAllBytes();
                        }
                        // refersTo is only a byte scan; classes that mention no mapped name skip
                        // the ASM parse and are copied byte for byte.
                        if (refersTo(bytes, jetifier)) {
                            ClassReader reader = new ClassReader(bytes);
                            // Flag 0 recomputes neither frames nor max stack sizes: renaming types
                            // changes neither, and the reader's frames pass through remapped.
                            ClassWriter writer = new ClassWriter(0);
                            // ClassRemapper rewrites every internal name, descriptor and signature
                            // whose type is a key of the map.
                            reader.accept(new ClassRemapper(writer, new SimpleRemapper(jetifier)), 0);
                            bytes = writer.toByteArray();
                            jetified++;
                        }
                        Path target = dest.resolve(e.getName());
                        Files.createDirectories(target.getParent());
                        Files.write(target, bytes);
                        // Recorded so the next run can delete exactly these files.
                        copied.add(target.toString());
                    }
                }
            }
        }
        // The list and stamp are written only after every class has been copied.
        Files.write(listFile, copied);
        Files.writeString(stamp, stampWant);
        System.out.println("[android-prep] copied " + copied.size() + " AAR classes, jetified " + jetified);
    }

    static boolean refersTo(byte[] classBytes, Map<String, String> map) {
        // ISO-8859-1 maps each byte to exactly one char, so the class bytes can be searched as a
        // string, and the ASCII names in the constant pool appear unchanged; the
        // "android/support/" check exits early for most classes.
        String s = new String(classBytes, StandardCharsets.ISO_8859_1);
        if (!s.contains("android/support/")) return false;
        for (String k : map.keySet()) {
            if (s.contains(k)) return true;
        }
        return false;
    }

    static Map<String, String> jetifierTypes() throws IOException {
        // The resource comes from the launch classpath; lines starting with '#' are removed
        // because JSON has no comments, and the map.types object is then flattened into a from-to
        // map of strings.
        try (InputStream in = AndroidPrep.class.getClassLoader().getResourceAsStream("default.generated.config")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            text = text.lines().filter(l -> !l.startsWith("#")).collect(Collectors.joining("\n"));
            JsonObject types = JsonParser.parseString(text).getAsJsonObject()
                    .getAsJsonObject("map").getAsJsonObject("types");
            Map<String, String> m = new HashMap<>();
            types.entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
            return m;
        }
    }

    // ---------------------------------------------------------------- 3. manifest merge

    static String manifestPackage(Path manifest) throws Exception {
        if (!Files.exists(manifest)) return null;
        // Per the DOM API, getAttribute returns an empty string, not null, when the package
        // attribute is missing.
        return parse(manifest).getDocumentElement().getAttribute("package");
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getAttributeNS in key and for getNamespaceURI and
        // getLocalName in clean.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static Path mergeManifests(List<Aar> aars) throws Exception {
        String appPackage = arg.get("package");
        Document app = parse(Paths.get(arg.get("manifest")));
        Element root = app.getDocumentElement();
        // The app manifest must contain an application element; the first one found receives
        // components and serves as the insert point for permissions.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        // present holds the tag|absolute-name keys the app already declares, and gains each
        // library element added, so the app beats every library and an earlier library beats a
        // later one.
        Set<String> present = new HashSet<>();
        for (Element e : children(root)) present.add(key(e, appPackage));
        for (Element e : children(application)) present.add(key(e, appPackage));

        for (Aar aar : aars) {
            if (aar.testOnly) continue;
            Path mf = aar.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            Element libRoot = parse(mf).getDocumentElement();
            for (Element e : children(libRoot)) {
                String tag = e.getTagName();
                if (tag.equals("uses-permission") || tag.equals("permission")) {
                    // Permissions are inserted into the root just before application, so they stay
                    // ahead of it.
                    add(app, root, e, aar.pkg, appPackage, present, application);
                } else if (tag.equals("application")) {
                    for (Element c : children(e)) {
                        // Only these tags are taken from a library's application element; its
                        // attributes and any other children, like other top-level library
                        // elements, are ignored.
                        if (Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data",
                                "uses-library").contains(c.getTagName())) {
                            // A null insert point appends at the end of the app's application
                            // element.
                            add(app, application, c, aar.pkg, appPackage, present, null);
                        }
                    }
                }
            }
        }
        Path merged = out.resolve("AndroidManifest.xml");
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        // The file is written only when the serialised text differs, so its modification time,
        // which runAapt compares with the apk, changes only on real changes.
        String before = Files.exists(merged) ? Files.readString(merged) : "";
        java.io.StringWriter w = new java.io.StringWriter();
        t.transform(new DOMSource(app), new StreamResult(w));
        if (!w.toString().equals(before)) Files.writeString(merged, w.toString());
        return merged;
    }

    /**
     * Collects only direct element children; text, comments and deeper descendants are skipped.
     */
    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            if (nl.item(i) instanceof Element) list.add((Element) nl.item(i));
        }
        return list;
    }

    static String key(Element e, String pkg) {
        // An element without android:name gets an empty name, per DOM, and keys as "tag|", so only
        // the first such element of a tag is kept.
        String name = e.getAttributeNS(ANDROID_NS, "name");
        // Example: tag activity, name ".Foo", pkg com.app gives "activity|com.app.Foo", matching
        // an absolute com.app.Foo.
        if (name.startsWith(".")) name = pkg + name;
        return e.getTagName() + "|" + name;
    }

    /** Imports a library element unless the app (or an earlier library) has it; before = insert point or null. */
    static void add(Document app, Element parent, Element e, String libPackage, String appPackage,
                    Set<String> present, Element before) {
        Element copy = (Element) app.importNode(e, true);
        // The copy is cleaned before keying, so its relative names already carry the library
        // package and ${applicationId} is replaced.
        clean(copy, libPackage, appPackage);
        String k = key(copy, appPackage);
        // Set.add returns false for a duplicate key, and the imported copy is then dropped without
        // being attached.
        if (!present.add(k)) return;
        if (before != null) parent.insertBefore(copy, before);
        else parent.appendChild(copy);
    }

    /** ${applicationId} -> app package, relative class names made absolute, tools:* dropped. */
    static void clean(Element e, String libPackage, String appPackage) {
        NamedNodeMap attrs = e.getAttributes();
        // Attributes to drop are gathered and removed after the loop, because removing them from
        // the live NamedNodeMap during the index loop would shift the later items.
        List<Node> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            // The xmlns:tools declaration is matched by name, because a namespace-aware parser
            // gives it the xmlns namespace rather than the tools one.
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())
                    || "xmlns:tools".equals(a.getNodeName())) {
                drop.add(a);
                continue;
            }
            String v = a.getNodeValue().replace("${applicationId}", appPackage);
            // A relative android:name gets the library package, except on meta-data, action and
            // category, whose names are not class names. Example: ".Receiver" in com.lib becomes
            // com.lib.Receiver.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && a.getLocalName().equals("name") && v.startsWith(".")
                    && !e.getTagName().equals("meta-data") && !e.getTagName().equals("action")
                    && !e.getTagName().equals("category")) {
                v = libPackage + v;
            }
            a.setNodeValue(v);
        }
        for (Node a : drop) e.removeAttributeNode((org.w3c.dom.Attr) a);
        // Recurses so that nested elements such as intent-filter, action and meta-data are cleaned
        // the same way.
        for (Element c : children(e)) clean(c, libPackage, appPackage);
    }

    // ---------------------------------------------------------------- 4. aapt

    static void runAapt(List<Aar> aars, Path manifest) throws Exception {
        Path gen = Paths.get(arg.get("gen"));
        Path apk = out.resolve("resources.ap_");
        Path appRes = Paths.get(arg.get("res"));
        // -f overwrites outputs, -m creates package directories under gen, and --auto-add-overlay
        // lets later -S directories add new resources; aapt gives earlier -S directories priority,
        // so app res beats library res.
        List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", manifest.toString(), "-I", arg.get("framework"),
                "-J", gen.toString(), "-F", apk.toString()));
        // Paths whose newest modification time decides staleness; each library contributes its
        // .stamp, which is rewritten whenever the AAR is unpacked and patched again.
        List<Path> inputs = new ArrayList<>(List.of(manifest));
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
            inputs.add(appRes);
        }
        List<String> packages = new ArrayList<>();
        Map<String, Path> rTxt = new LinkedHashMap<>();
        for (Aar aar : aars) {
            if (aar.testOnly) continue;
            Path res = aar.dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> s = Files.list(res)) {
                    // An empty res directory is not passed to aapt.
                    if (s.findAny().isPresent()) {
                        cmd.add("-S");
                        cmd.add(res.toString());
                        inputs.add(aar.dir.resolve(".stamp"));
                        // Each distinct library package other than the app's gets its own R.java
                        // through --extra-packages and is later trimmed against its R.txt.
                        if (aar.pkg != null && !aar.pkg.equals(arg.get("package")) && !packages.contains(aar.pkg)) {
                            packages.add(aar.pkg);
                            rTxt.put(aar.pkg, aar.dir.resolve("R.txt"));
                        }
                    }
                }
            }
        }
        // Assets of every main AAR are added, even of AARs without resources.
        for (Aar aar : aars) {
            Path assets = aar.dir.resolve("assets");
            if (!aar.testOnly && Files.isDirectory(assets)) {
                cmd.add("-A");
                cmd.add(assets.toString());
            }
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        String cmdLine = String.join(" ", cmd);
        Path cmdFile = out.resolve("aapt-command.txt");
        Path appR = gen.resolve(arg.get("package").replace('.', '/')).resolve("R.java");
        // Skips aapt when the apk and the app's R.java exist, the command line is unchanged and no
        // input is newer than the apk; a changed AAR set or argument changes the command line.
        if (Files.exists(apk) && Files.exists(appR) && Files.exists(cmdFile)
                && Files.readString(cmdFile).equals(cmdLine) && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) {
            return;
        }
        // Saved before running, so the failure message can point to it.
        Files.writeString(cmdFile, cmdLine);
        // gen is cleared because aapt writes one R.java per package, and R classes of packages
        // dropped since the last run would otherwise remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end before waitFor, so a full pipe can't
        // stall aapt.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Drops warnings, indented continuation lines and blank lines; what remains is printed
        // even when aapt succeeds.
        String errors = log.lines().filter(l -> !l.contains("warning") && !l.startsWith("    ")
                && !l.isBlank()).collect(Collectors.joining("\n"));
        if (rc != 0) {
            System.err.println(log);
            // Deleting the apk makes the up-to-date check fail on the next run.
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + cmdFile);
        }
        if (!errors.isEmpty()) System.out.println(errors);
        for (Map.Entry<String, Path> e : rTxt.entrySet()) {
            // Each extra package's R.java is trimmed to its library's own R.txt entries.
            trimR(gen.resolve(e.getKey().replace('.', '/')).resolve("R.java"), e.getValue());
        }
        // The count is the extra packages plus the app's own.
        System.out.println("[android-prep] aapt linked " + (packages.size() + 1) + " packages");
    }

    static long newest(List<Path> paths) throws IOException {
        // Walks every file and directory under each path and returns the newest modification time
        // in milliseconds; missing paths are skipped, and 0 means none exist.
        long max = 0;
        for (Path root : paths) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s::iterator) {
                    max = Math.max(max, Files.getLastModifiedTime(p).toMillis());
                }
            }
        }
        return max;
    }

    /**
     * Group 1 is "[]" for an int array, group 2 the field name; matches lines such as "public
     * static final int app_name=0x7f0e0001;".
     */
    static final Pattern FIELD = Pattern.compile("\\s*public static (?:final )?int(\\[\\])? (\\w+)\\s*=.*");
    /**
     * Matches an inner class header such as "public static final class string {", capturing the
     * resource type.
     */
    static final Pattern CLASS = Pattern.compile("\\s*public static final class (\\w+) \\{\\s*");

    /** Keeps in a library R.java only the fields its R.txt lists (same ids, still final, no javadoc). */
    static void trimR(Path rJava, Path rTxt) throws IOException {
        // A line scan that expects one field per line, with array initialisers running until a
        // line ending "};". Example: the R.txt line "int string app_name 0x7f0e0001" keeps
        // string.app_name. With no R.txt, keep is empty and every field is removed.
        if (!Files.exists(rJava)) return;
        Set<String> keep = new HashSet<>();
        if (Files.exists(rTxt)) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ");
                if (f.length >= 3) keep.add(f[1] + "." + f[2]);
            }
        }
        StringBuilder sb = new StringBuilder();
        String type = null;
        boolean inComment = false, keepingArray = false, skippingArray = false;
        String pending = "";
        for (String line : Files.readAllLines(rJava)) {
            String t = line.trim();
            if (inComment) {
                if (t.endsWith("*/")) inComment = false;
                continue;
            }
            if (t.startsWith("/*")) {
                if (!t.endsWith("*/")) inComment = true;
                continue;
            }
            // The @Deprecated line is held back and written only if the next field is kept.
            if (t.equals("@Deprecated")) {
                pending = line + "\n";
                continue;
            }
            // The continuation lines of a multi-line array are kept or skipped along with their
            // field.
            if (keepingArray || skippingArray) {
                if (keepingArray) sb.append(line).append('\n');
                if (t.endsWith("};")) keepingArray = skippingArray = false;
                continue;
            }
            Matcher c = CLASS.matcher(line);
            if (c.matches()) {
                type = c.group(1);
                sb.append(line).append('\n');
                continue;
            }
            Matcher f = FIELD.matcher(line);
            if (f.matches() && type != null) {
                boolean k = keep.contains(type + "." + f.group(2));
                // An array whose initialiser doesn't close on the same line.
                boolean multi = f.group(1) != null && !t.endsWith(";");
                if (k) sb.append(pending).append(line).append('\n');
                pending = "";
                if (multi) {
                    keepingArray = k;
                    skippingArray = !k;
                }
                continue;
            }
            // Everything else, such as the package line, braces and blank lines, is copied
            // unchanged.
            sb.append(line).append('\n');
        }
        Files.writeString(rJava, sb.toString());
    }

    // ---------------------------------------------------------------- 5. Robolectric

    static void writeTestConfig(Path manifest) throws IOException {
        // Written under testClasses, so it is on the test classpath; absolute paths keep it valid
        // from any working directory.
        Path f = Paths.get(arg.get("testClasses")).resolve("com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + arg.get("package") + "\n");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path x : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(x);
            }
        }
    }
}
