/*
 * Part of the stand-in for the app's backend server: reads and writes the JSON it serves (objects as
 * maps, arrays as lists, numbers as Long or Double), so the server needs nothing beyond the JDK.
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Json {
    private final String text;
    private int index;

    private Json(String text) {
        this.text = text;
    }

    static Object parse(String text) {
        Json json = new Json(text);
        Object value = json.value();
        json.skipSpace();
        if (json.index != text.length()) {
            throw json.error();
        }
        return value;
    }

    static String write(Object value) {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return out.toString();
    }

    private static void write(Object value, StringBuilder out) {
        if (value instanceof Map) {
            out.append('{');
            String separator = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(separator);
                write(String.valueOf(entry.getKey()), out);
                out.append(':');
                write(entry.getValue(), out);
                separator = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String separator = "";
            for (Object item : (List<?>) value) {
                out.append(separator);
                write(item, out);
                separator = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            out.append(value);
        }
    }

    private Object value() {
        skipSpace();
        if (index >= text.length()) {
            throw error();
        }
        char c = text.charAt(index);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            index++;
            if (!next('}')) {
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    map.put(key, value());
                } while (next(','));
                expect('}');
            }
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            index++;
            if (!next(']')) {
                do {
                    list.add(value());
                } while (next(','));
                expect(']');
            }
            return list;
        }
        if (c == '"') {
            return string();
        }
        int start = index;
        while (index < text.length() && "-+.eE0123456789truefalsn".indexOf(text.charAt(index)) >= 0) {
            index++;
        }
        String word = text.substring(start, index);
        switch (word) {
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            case "null":
                return null;
            default:
                try {
                    return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : Double.valueOf(word);
                } catch (NumberFormatException e) {
                    throw error();
                }
        }
    }

    private String string() {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (index < text.length() && text.charAt(index) != '"') {
            char c = text.charAt(index++);
            if (c == '\\' && index < text.length()) {
                char escaped = text.charAt(index++);
                if (escaped == 'u' && index + 4 <= text.length()) {
                    c = (char) Integer.parseInt(text.substring(index, index + 4), 16);
                    index += 4;
                } else {
                    int at = "nrtbf".indexOf(escaped);
                    c = at >= 0 ? "\n\r\t\b\f".charAt(at) : escaped;
                }
            }
            out.append(c);
        }
        expect('"');
        return out.toString();
    }

    private void skipSpace() {
        while (index < text.length() && Character.isWhitespace(text.charAt(index))) {
            index++;
        }
    }

    private boolean next(char c) {
        skipSpace();
        if (index < text.length() && text.charAt(index) == c) {
            index++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!next(c)) {
            throw error();
        }
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad JSON at " + index);
    }
}
