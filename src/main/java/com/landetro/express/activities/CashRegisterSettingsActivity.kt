package com.landetro.express.activities
