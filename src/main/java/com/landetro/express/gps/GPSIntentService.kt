package com.landetro.express.gps
