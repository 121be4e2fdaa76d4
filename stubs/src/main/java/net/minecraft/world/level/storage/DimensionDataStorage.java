// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.level.storage;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

// Saved data lives in <world folder>/data/<name>.dat and is read back when the world starts again.
public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			Path file = folder.resolve(key + ".dat");
			if (!Files.exists(file))
				return factory.constructor().get();
			try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
				return factory.deserializer().apply(CompoundTag.read(in), RegistryAccess.INSTANCE);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public void save() {
		try {
			Files.createDirectories(folder);
			for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
				if (entry.getValue().isDirty()) {
					try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(folder.resolve(entry.getKey() + ".dat")))) {
						// Written without the game's compression or its data wrapper, so the game
						// cannot read these files.
						entry.getValue().save(new CompoundTag(), RegistryAccess.INSTANCE).write(out);
					}
					entry.getValue().setDirty(false);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
