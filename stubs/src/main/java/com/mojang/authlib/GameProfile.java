// Stand-in for Mojang's authlib GameProfile: only the members SLM: Codex and the stand-in game call.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
