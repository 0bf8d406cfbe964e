/*
 * Cancels status pings for the ad entry before they start, so no network request is made for its
 * placeholder host.
 */
package me.cynelor.mod.forge.vatbarrel11902forge.mixin;

import me.cynelor.mod.forge.vatbarrel11902forge.ServerInfoAD;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerStatusPinger;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerStatusPinger.class)
public class ServerStatusPingerMixin {
    
    // The ad entry is not a real server, so it is never pinged
    @Inject(method = "pingServer", at = @At("HEAD"), cancellable = true)
    private void injectPingServer(ServerData entry, Runnable saver, CallbackInfo ci){
        // Real servers fall through to the normal ping; for the ad entry the original body never
        // runs, so saver is not used.
        if(entry instanceof ServerInfoAD){
            ci.cancel();
        }
    }
    
}
