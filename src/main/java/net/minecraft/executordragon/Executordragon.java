/*
 * The mod's class that the game loads. It registers the boss's two sounds, ticks every boss at the
 * end of each server tick, and adds the /executordragon command that summons one at the source.
 */
package net.minecraft.executordragon;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.executordragon.client.NoEntity.BossManager;
import net.minecraft.executordragon.client.render.ExecutordragonLogic;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers this class on the Forge event bus, which delivers the server tick and command
 * registration events handled below.
 */
@Mod(Executordragon.MODID)
@Mod.EventBusSubscriber(modid = Executordragon.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Executordragon {

    public static final String MODID = "executordragon";

    /**
     * Keep this above the two sound fields. Their initializers call registerSound, which reads
     * SOUNDS, and static fields are set in declaration order, so moving it lower would cause a
     * NullPointerException when the class loads.
     */
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    public static final RegistryObject<SoundEvent> DRAGON_GROWL = registerSound("dragon_growl");
    public static final RegistryObject<SoundEvent> DRAGON_FLAP = registerSound("dragon_flap");

    public Executordragon() {
        // Hooks the deferred register to the mod event bus. The two RegistryObjects hold their
        // SoundEvents only after that bus fires the registry event.
        SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    private static RegistryObject<SoundEvent> registerSound(String name) {
        // The supplier runs at registration, not here; for "dragon_growl" it builds the id
        // executordragon:dragon_growl.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.parse(MODID + ":" + name)));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The server tick event fires once in a START phase and once in an END phase, so this
        // check makes bosses tick once per server tick rather than twice.
        if (event.phase == TickEvent.Phase.END) {
            BossManager.getInstance().tick();
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_(MODID).executes(context -> {
            CommandSourceStack source = context.getSource();
            // Each run adds another boss at the source's position and level, with both rotation
            // arguments 0; the 1 returned counts as one success.
            BossManager.getInstance().add(new ExecutordragonLogic(source.m_81371_(), 0, 0, source.m_81372_()));
            return 1;
        }));
    }
}
