#!/usr/bin/env bash
# Runs Debian's prosody as the app's IM server stand-in (stubs/prosody/prosody.cfg.lua with
# mod_appim_standin): start DIR | stop DIR | register DIR USER PASSWORD. Needs root (runs as prosody).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
cmd="$1"; dir="$2"
case "$cmd" in
  start)
    mkdir -p "$dir/data" "$dir/plugins"
    cp "$here/mod_appim_standin.lua" "$dir/plugins/"
    sed "s#PROSODY_DIR#$dir#g" "$here/prosody.cfg.lua" > "$dir/prosody.cfg.lua"
    chown -R prosody:prosody "$dir"
    runuser -u prosody -- prosody -F --config "$dir/prosody.cfg.lua" > "$dir/stdout.log" 2>&1 &
    for _ in $(seq 50); do [ -s "$dir/prosody.pid" ] && break; sleep 0.1; done
    ;;
  stop)
    kill "$(cat "$dir/prosody.pid")"
    ;;
  register)
    runuser -u prosody -- prosodyctl --config "$dir/prosody.cfg.lua" register "$3" localhost "$4"
    ;;
esac
