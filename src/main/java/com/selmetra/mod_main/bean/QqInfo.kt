package com.selmetra.mod_main.bean

class QqInfo
