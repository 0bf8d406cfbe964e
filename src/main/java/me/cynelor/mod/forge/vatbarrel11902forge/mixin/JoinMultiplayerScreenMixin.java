/*
 * Hooks the multiplayer screen so that selecting or joining the ad entry opens its url instead of
 * connecting. onSelectedChange relabels the select button for the ad entry and restores the
 * standard label for anything else. joinSelectedServer and join both pass through injectJoin, so
 * one check decides whether the connection is cancelled.
 */
package me.cynelor.mod.forge.vatbarrel11902forge.mixin;

import me.cynelor.mod.forge.vatbarrel11902forge.ServerInfoAD;

import net.minecraft.Util;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(JoinMultiplayerScreen.class)
public class JoinMultiplayerScreenMixin {

    @Shadow protected ServerSelectionList f_99673_;
    @Shadow private Button f_99678_;
    @Shadow private Button f_99679_;
    @Shadow private Button f_99680_;

    // For the ad entry, the select button opens its URL and edit/delete are disabled
    @Inject(method = "onSelectedChange", at = @At("HEAD"), cancellable = true)
    private void injectUpdate(CallbackInfo ci){
        // Only an OnlineServerEntry holding a ServerInfoAD takes the ad path; any other result
        // falls through to the standard label.
        if(f_99673_.m_93511_() instanceof ServerSelectionList.OnlineServerEntry entry){
            if(entry.m_99898_() instanceof ServerInfoAD){
                f_99679_.f_93623_ = true;

                f_99679_.m_93666_(Component.m_130674_("打开网址"));

                f_99678_.f_93623_ = false;
                f_99680_.f_93623_ = false;

                // Cancelling skips the original method body, so it cannot overwrite the button
                // states just set.
                ci.cancel();

                return;
            }
        }
        // Every other selection gets back the standard label before the original body runs,
        // undoing the text set for the ad entry.
        f_99679_.m_93666_(Component.m_237115_("selectServer.select"));
    }

    @Inject(method = "joinSelectedServer", at = @At("HEAD"), cancellable = true)
    private void injectConnect(CallbackInfo ci){
        if(f_99673_.m_93511_() instanceof ServerSelectionList.OnlineServerEntry entry){
            // Passes the selected entry's data to the join hook with the same callback, so
            // cancelling there also cancels joinSelectedServer.
            injectJoin(entry.m_99898_(), ci);
        }
    }

    @Inject(method = "join", at = @At("HEAD"), cancellable = true)
    private void injectJoin(ServerData entry, CallbackInfo ci){
        if(entry instanceof ServerInfoAD ad){
            // A null url means the config could not be read through; the connect is cancelled
            // anyway, so the placeholder host is never joined.
            if(ad.url != null){
                Util.m_137581_().m_137646_(ad.url);
            }
            ci.cancel();
        }
    }
    
}
