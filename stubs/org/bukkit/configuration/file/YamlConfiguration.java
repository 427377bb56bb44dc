// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		var config = new YamlConfiguration();
		try {
			config.root = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), config.root);
		} catch (IOException e) {}
		return config;
	}

	public YamlConfiguration options() { return this; }
	public void copyDefaults(boolean copy) {}
	public boolean contains(String path) { return get(path) != null; }
	public String getString(String path) { return Objects.toString(get(path), null); }
	/**
	 * Unlike Bukkit, a dotted path is stored as one flat key, so get cannot read it back by that
	 * path.
	 */
	public void set(String path, Object value) { root.put(path, value); }
	public List<String> getStringList(String path) { return get(path) instanceof List<?> list ? new ArrayList<>(list.stream().map(String::valueOf).toList()) : new ArrayList<>(); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(root));
	}

	private Object get(String path) {
		Object node = root;
		for (var key : path.split("\\.", -1)) node = node instanceof Map<?, ?> map ? map.get(key) : null;
		return node;
	}
}
