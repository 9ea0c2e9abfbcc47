// Stand-in for the game: loads the mod as the game and Forge do, then drives it from standard input.
package host;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.executordragon.Executordragon;
import net.minecraft.executordragon.client.BossBarOverlay;
import net.minecraft.executordragon.client.NoEntity.BossManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    private static final String USAGE = "usage: mob X Y Z | /command | tick N | render | leave";
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    public static ServerLevel level;
    public static ServerPlayer player;

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line.trim());
    }

    public static void start() throws IOException {
        new Executordragon();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        // Registers only these two classes, on the Forge bus whenever the annotation is present,
        // whatever bus or side it names; Forge instead scans the whole mod for annotated classes.
        for (Class<?> subscriber : new Class<?>[]{Executordragon.class, BossBarOverlay.class}) {
            if (subscriber.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(subscriber);
        }
        String modid = Executordragon.class.getAnnotation(Mod.class).value();
        // Loads only the English file, whatever language the game would select.
        try (Reader lang = new InputStreamReader(Host.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(lang, new TypeToken<Map<String, String>>() {}.getType()));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        level = new ServerLevel(new MinecraftServer());
        player = new ServerPlayer(level, new Vec3(0, 64, 0), "Player");
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
    }

    public static void run(String line) {
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                DISPATCHER.execute(line.substring(1), new CommandSourceStack(level, player.m_20182_()));
            } else if (words[0].equals("mob") && words.length == 4) {
                new LivingEntity(level, new Vec3(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])), true);
            } else if (words[0].equals("tick") && words.length == 2) {
                int ticks = Integer.parseInt(words[1]);
                Set<Object> queued = new HashSet<>();
                for (int i = 0; i < ticks; i++) {
                    // Runs each server tick's phases, then the client tick's, in one thread; the
                    // game ticks its server and client on separate threads.
                    for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
                    queued.addAll(BossManager.getInstance().lightningEffects);
                    for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
                }
                long living = level.entities.stream().filter(LivingEntity.class::isInstance).count();
                System.out.println(ticks + " ticks run, " + queued.size() + " lightning effects queued, " + living + " living entities left");
            } else if (line.equals("render")) {
                GuiGraphics graphics = new GuiGraphics(480);
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
                graphics.draws.forEach(System.out::println);
            } else if (line.equals("leave")) {
                Minecraft.m_91087_().f_91073_ = null;
            } else {
                System.out.println(USAGE);
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        } catch (NumberFormatException e) {
            System.out.println(USAGE);
        }
    }
}
