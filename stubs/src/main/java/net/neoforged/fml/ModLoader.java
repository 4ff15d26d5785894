// Stand-in for NeoForge's loader: loads the mods on the classpath as the game does, as a single-player client.
package net.neoforged.fml;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModLoader {
    private static boolean loaded;

    private ModLoader() {}

    /**
     * The game's ModLoader has no main; this one loads the mods, then prints each registry entry
     * as registry path and id, and each serverbound payload id.
     */
    public static void main(String[] args) throws Exception {
        load();
        RegistryAccess.INSTANCE.registries().forEach(registry -> registry.keySet()
                .forEach(id -> System.out.println(registry.key().location().path() + " " + id)));
        PayloadRegistrar.SERVERBOUND.keySet().forEach(type -> System.out.println("payload " + type.id()));
    }

    // Each classes folder with a neoforge.mods.toml is a mod; loaded once.
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(toml.toURI())));
            modId.find();
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod mod = type.getAnnotation(Mod.class);
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(modId.group(1))) {
                        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(mod.value()));
                    } else if (subscriber != null && subscriber.modid().equals(modId.group(1))
                            && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                        subscribe(type, modBus);
                    }
                }
            }
            // Only these two mod-bus events follow construction, where NeoForge also fires
            // registry, setup and other lifecycle events.
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
        }
    }

    // Mod-bus events on the mod bus, the others on the game's.
    private static void subscribe(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription != null) {
                Class<? extends Event> event = method.getParameterTypes()[0].asSubclass(Event.class);
                IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS;
                bus.addListener(subscription.priority(), subscription.receiveCanceled(), event, e -> {
                    try {
                        method.invoke(null, e);
                    } catch (ReflectiveOperationException x) {
                        throw new IllegalStateException(x.getCause());
                    }
                });
            }
        }
    }
}
