/*
 * Forge mod entry under MODID; all behavior lives in the mixins.
 */
package me.cynelor.mod.forge.vatbarrel11902forge;

import net.minecraftforge.fml.common.Mod;

@Mod(Vatbarrel11902Forge.MODID)
public class Vatbarrel11902Forge {
    
    public static final String MODID = "vatbarrel_11902_forge";
}
