/*
 * Inserts a fresh ad entry at the front of the client's server list after each load and filters it
 * out when saving. The entry therefore shows on the screen but never reaches the saved file.
 */
package me.cynelor.mod.forge.vatbarrel11902forge.mixin;

import java.util.ArrayList;
import java.util.List;

import me.cynelor.mod.forge.vatbarrel11902forge.ServerInfoAD;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerList.class)
public class ServerListMixin {
    
    @Shadow @Final private List<ServerData> f_105427_;
    
    @Inject(method = "load", at = @At("RETURN"))
    private void injectLoadFileReturn(CallbackInfo ci){
        // A new instance is built on each load, so the config file is read again every time; index
        // 0 puts the entry first.
        f_105427_.add(0, new ServerInfoAD());
    }

    // Keeps the ad entry out of the saved server list
    @Redirect(method = "save", at = @At(value = "FIELD", target = "Lnet/minecraft/client/multiplayer/ServerList;serverList:Ljava/util/List;"))
    private List<ServerData> redirectSaveFileServers(ServerList instance){
        // Copies before filtering so the live list keeps the ad entry; the save code reads this
        // copy in place of the field.
        ArrayList<ServerData> shouldSaveList = new ArrayList<>(f_105427_);
        shouldSaveList.removeIf(serverInfo -> serverInfo instanceof ServerInfoAD);
        return shouldSaveList;
    }
    
}
