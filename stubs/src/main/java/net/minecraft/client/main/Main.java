// Stand-in for the game (Minecraft 1.21.1 with NeoForge): starts the mods as NeoForge would, then reads
// a player's commands from standard input and prints what the player would see.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.client.events.engine.RenderEngine;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Main {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Path pack;
    private int mouseX, mouseY;

    /** Usage: [--dist client|server] [--mods epicfight,curios] [--pack folder]; then one command a line. */
    public static void main(String[] args) throws Exception {
        String dist = "client", mods = "", pack = ".";
        for (int i = 0; i + 1 < args.length; i += 2)
            switch (args[i]) {
                case "--dist" -> dist = args[i + 1];
                case "--mods" -> mods = args[i + 1];
                case "--pack" -> pack = args[i + 1];
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        Main game = start(dist.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT, Set.of(mods.split(",")), Path.of(pack));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Ready: tooltip <item>, hover <item>, key <key>, esc, render [frames], click <x> <y>, reload, logout, quit");
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            try {
                game.run(line.trim()).forEach(System.out::println);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Sets the dist and loaded mods, builds the mod bus, constructs every @Mod class, registers the items and loads the pack. */
    public static Main start(Dist dist, Set<String> mods, Path pack) throws Exception {
        FMLEnvironment.dist = dist;
        List<Class<?>> modClasses = discoverMods();
        Set<String> loaded = new HashSet<>(mods);
        loaded.addAll(List.of("minecraft", "neoforge"));
        for (Class<?> c : modClasses) loaded.add(c.getAnnotation(net.neoforged.fml.common.Mod.class).value());
        ModList.get().setLoaded(loaded);

        Main game = new Main(pack);
        IEventBus modBus = BusBuilder.builder().build();
        // Only a constructor taking just an IEventBus is used here; NeoForge also accepts mod
        // constructors taking a ModContainer or Dist, or none.
        for (Class<?> c : modClasses) c.getConstructor(IEventBus.class).newInstance(modBus);
        registerItems();
        if (dist.isClient()) {
            modBus.post(new RegisterKeyMappingsEvent(game.keyMappings));
            Minecraft mc = Minecraft.getInstance();
            mc.level = new ClientLevel();
            mc.player = new LocalPlayer(mc.level, new GameProfile(java.util.UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
            mc.level.addEntity(mc.player);
        }
        game.reload();
        return game;
    }

    private Main(Path pack) {
        this.pack = pack;
    }

    private static void registerItems() {
        Registry.register(BuiltInRegistries.ITEM, "minecraft:stick", new Item());
        Registry.register(BuiltInRegistries.ITEM, "minecraft:iron_chestplate", new ArmorItem(EquipmentSlot.CHEST));
        Registry.register(BuiltInRegistries.ITEM, "minecraft:totem_of_undying", new Item());
        Registry.register(BuiltInRegistries.ITEM, "minecraft:compass", new Item() {
            @Override
            public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
                tooltip.add(Component.translatable(getDescriptionId() + ".desc"));
            }
        });
        Item ironSword = Registry.register(BuiltInRegistries.ITEM, "minecraft:iron_sword", new Item(sword(5)));
        Item diamondSword = Registry.register(BuiltInRegistries.ITEM, "minecraft:diamond_sword", new Item(sword(6)));
        if (!ModList.get().isLoaded("epicfight")) return;
        SoundEvent whoosh = new SoundEvent(ResourceLocation.parse("epicfight:entity.weapon.whoosh"));
        EpicFightCapabilities.registerItemCapability(ironSword, new CapabilityItem(new Skill("sweeping_edge"), 0.2F, 0, 1.0, 1, whoosh));
        EpicFightCapabilities.registerItemCapability(diamondSword, new CapabilityItem(new Skill("dancing_edge"), 0.2F, 10, 1.2, 1, whoosh));
        for (String id : List.of("sword_auto1", "sword_auto2", "sword_auto3", "sword_dash"))
            AnimationManager.register(new StaticAnimation("epicfight:biped/combat/" + id, 6, true));
        NeoForge.EVENT_BUS.register(RenderEngine.class);
    }

    private static ItemAttributeModifiers sword(double damage) {
        return new ItemAttributeModifiers(List.of(
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.parse("base_attack_damage"), damage, AttributeModifier.Operation.ADD_VALUE), EquipmentSlot.MAINHAND),
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.parse("base_attack_speed"), -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlot.MAINHAND)));
    }

    /** Posts AddReloadListenerEvent and runs each listener it collects on the pack folder. */
    public void reload() throws IOException {
        Language.getInstance().loadPack(pack);
        // NeoForge posts this only when server data is loaded or reloaded, with the server's
        // resource manager; here it runs on either dist against the one pack folder.
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent());
        event.getListeners().forEach(listener -> listener.reload(new ResourceManager(pack)));
    }

    /** Runs one command and gives what the player sees. */
    public List<String> run(String command) throws Exception {
        String[] words = command.split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        List<String> out = new ArrayList<>();
        GuiGraphics.RECORDED.clear();
        switch (words[0]) {
            case "tooltip" -> new ItemStack(item(words[1])).getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL)
                    .forEach(line -> out.add(line.getString()));
            case "hover" -> {
                InventoryScreen inventory = new InventoryScreen();
                inventory.setHoveredSlot(new Slot(new ItemStack(item(words[1]))));
                mc.setScreen(inventory);
            }
            case "key", "esc" -> {
                int key = words[0].equals("esc") ? InputConstants.KEY_ESCAPE : Character.toUpperCase(words[1].charAt(0));
                // No ScreenEvent.KeyPressed.Pre is posted first, as NeoForge does, so no handler
                // can cancel the key before the screen sees it.
                if (mc.screen != null && !mc.screen.keyPressed(key, 0, 0))
                    NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Post(mc.screen, key));
            }
            case "render" -> {
                for (int frame = words.length > 1 ? Integer.parseInt(words[1]) : 1; frame > 0; frame--) {
                    GuiGraphics.RECORDED.removeIf(line -> !line.startsWith("sound"));
                    // No ScreenEvent.Render.Pre or Post is posted around this call, as NeoForge
                    // does when drawing a screen, and the partial tick is fixed at 1 where
                    // Minecraft passes the fraction of the current tick.
                    if (mc.screen != null) mc.screen.render(new GuiGraphics(), mouseX, mouseY, 1.0F);
                }
            }
            case "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                // NeoForge posts ScreenEvent.MouseButtonPressed Pre and Post around this call;
                // this stub posts neither.
                if (mc.screen != null) mc.screen.mouseClicked(mouseX, mouseY, 0);
            }
            case "reload" -> reload();
            case "logout" -> NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
            default -> out.add("unknown command: " + command);
        }
        out.addAll(GuiGraphics.RECORDED);
        if (!words[0].equals("tooltip"))
            out.add("screen: " + (mc.screen == null ? "none" : mc.screen.getClass().getSimpleName() + " \"" + mc.screen.getTitle().getString() + "\""));
        return out;
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(id));
        if (item == BuiltInRegistries.ITEM.get(null)) throw new IllegalArgumentException("No item " + id);
        return item;
    }

    /** The @Mod classes in the class path entries that hold a META-INF/neoforge.mods.toml, as FML finds them. */
    private static List<Class<?>> discoverMods() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            String url = toml.toString();
            List<byte[]> classes = new ArrayList<>();
            if (url.startsWith("jar:file:")) {
                try (JarFile jar = new JarFile(Path.of(new java.net.URI(url.substring(4, url.indexOf("!/")))).toFile())) {
                    for (var entry : Collections.list(jar.entries()))
                        if (entry.getName().endsWith(".class"))
                            try (InputStream in = jar.getInputStream(entry)) {
                                classes.add(in.readAllBytes());
                            }
                }
            } else {
                try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
                    for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(Files.readAllBytes(f));
                }
            }
            for (byte[] bytes : classes) {
                String mod = modClassName(bytes);
                if (mod != null) found.add(Class.forName(mod));
            }
        }
        return found;
    }

    private static String modClassName(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        boolean[] isMod = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                // The annotation's dist value is never read, so each @Mod class is built on either
                // side; NeoForge skips a class whose dist list leaves out the running one.
                isMod[0] |= descriptor.equals("Lnet/neoforged/fml/common/Mod;");
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return isMod[0] ? reader.getClassName().replace('/', '.') : null;
    }
}
