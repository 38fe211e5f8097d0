package com.selmetra.mod_main.module.main.fragment
