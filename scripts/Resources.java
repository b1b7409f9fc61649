// The project's resource ids are the ones its shipped R.java files name.
//   check R.txt [on|warn]  compares every int / int[] field of every shipped R.java with aapt's R.txt
//   public R.txt RES_DIR   writes RES_DIR/values/public.xml, pinning every resource that R.txt (an aapt
//                          run without public.xml) holds to the id the shipped R.java files give it
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class Resources {
    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    static final Pattern FIELD = Pattern.compile("(\\w+)\\s*=\\s*(-?(?:0x[0-9a-fA-F]+|\\d+))\\s*;");
    static final Pattern ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}\\s*;");

    /** type/name -> value ("1,2,3" for arrays), from every shipped R.java */
    static Map<String, String> shipped() throws IOException {
        Map<String, String> all = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> s = Stream.concat(Files.walk(Paths.get("src/main/java")),
                Files.exists(Paths.get("stubs/java")) ? Files.walk(Paths.get("stubs/java")) : Stream.empty())) {
            files = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), "UTF-8");
            Matcher c = CLASS.matcher(text);
            List<int[]> starts = new ArrayList<>();
            List<String> types = new ArrayList<>();
            while (c.find()) if (!c.group(1).equals("R")) { starts.add(new int[]{c.end()}); types.add(c.group(1)); }
            for (int i = 0; i < types.size(); i++) {
                String body = text.substring(starts.get(i)[0], i + 1 < types.size() ? starts.get(i + 1)[0] : text.length());
                put(all, f, types.get(i), FIELD.matcher(body), false);
                put(all, f, types.get(i), ARRAY.matcher(body), true);
            }
        }
        // arrays that name attrs as R.attr.x (some shipped R files do) get their values now
        for (Map.Entry<String, String> e : new ArrayList<>(all.entrySet())) {
            if (!e.getValue().contains("R.attr.")) continue;
            StringBuilder v = new StringBuilder();
            for (String x : e.getValue().split(",")) {
                String id = x.startsWith("R.attr.") ? all.get("attr/" + x.substring(7)) : x;
                if (id == null) { all.remove(e.getKey()); v = null; break; }
                v.append(v.length() > 0 ? "," : "").append(id);
            }
            if (v != null) all.put(e.getKey(), v.toString());
        }
        return all;
    }

    static void put(Map<String, String> all, Path f, String type, Matcher m, boolean array) {
        while (m.find()) {
            String v = array ? normalize(m.group(2)) : String.valueOf(Long.decode(m.group(2)).intValue());
            String old = all.get(type + "/" + m.group(1));
            if (old != null && (v.contains("R.attr.") || old.contains("R.attr."))) { if (v.contains("R.attr.")) continue; }
            all.put(type + "/" + m.group(1), v);
            if (old != null && !old.contains("R.attr.") && !old.equals(v)) throw new IllegalStateException(f + ": " + type + "/" + m.group(1) + " is " + v + " here and " + old + " elsewhere");
        }
    }

    static String normalize(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .map(s -> s.matches("-?(0x[0-9a-fA-F]+|\\d+)") ? String.valueOf(Long.decode(s).intValue()) : s.replaceAll("\\s", "")).collect(Collectors.joining(","));
    }

    /** type/name -> value, from aapt's R.txt */
    static Map<String, String> rtxt(String file) throws IOException {
        Map<String, String> all = new TreeMap<>();
        for (String line : Files.readAllLines(Paths.get(file))) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            all.put(p[1] + "/" + p[2], p[0].equals("int[]") ? normalize(p[3].replaceAll("[{}]", "")) : String.valueOf(Long.decode(p[3].trim()).intValue()));
        }
        return all;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> shipped = shipped(), built = rtxt(args[1]);
        if (args[0].equals("check")) {
            int bad = 0, checked = 0;
            for (Map.Entry<String, String> e : shipped.entrySet()) {
                String b = built.get(e.getKey());
                if (b == null) continue;
                checked++;
                if (!b.equals(e.getValue())) { bad++; System.err.println("R check: " + e.getKey() + " is " + b + " in the apk, " + e.getValue() + " in the shipped R.java"); }
            }
            System.out.println("R check: " + checked + " shipped R fields checked, " + bad + " differ");
            if (bad > 0 && !"warn".equals(args.length > 2 ? args[2] : "")) System.exit(1);
            return;
        }
        Path res = Paths.get(args[2]);
        Map<String, String> styles = new HashMap<>();
        try (Stream<Path> s = Stream.concat(Files.walk(res), Files.walk(Paths.get("target/aar")))) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("values")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(p), "UTF-8"));
                while (m.find()) styles.put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by scripts/gen-public.sh from the shipped R.java files: do not edit. -->\n<resources>\n");
        StringBuilder ids = new StringBuilder();
        int skipped = 0;
        for (Map.Entry<String, String> e : shipped.entrySet()) {
            String[] tn = e.getKey().split("/");
            if (tn[0].equals("styleable")) continue;
            if (!built.containsKey(e.getKey())) { skipped++; continue; }
            String name = tn[0].equals("style") ? styles.getOrDefault(tn[1], tn[1]) : tn[1];
            out.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], name, Integer.parseInt(e.getValue())));
            if (tn[0].equals("id")) ids.append(String.format("    <item type=\"id\" name=\"%s\"/>\n", name));
        }
        out.append(ids).append("</resources>\n");
        Files.createDirectories(res.resolve("values"));
        Files.write(res.resolve("values/public.xml"), out.toString().getBytes("UTF-8"));
        System.out.println("public.xml written; " + skipped + " shipped R entries have no resource");
    }
}
